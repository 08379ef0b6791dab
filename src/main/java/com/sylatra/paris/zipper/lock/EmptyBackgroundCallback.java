/*
 * Matrix-change callback for Act_List_Background whose only method does nothing.
 */
package com.sylatra.paris.zipper.lock;

class EmptyBackgroundCallback implements OnMatrixChangedListener {
	
	final Act_List_Background activity;
	
	EmptyBackgroundCallback(Act_List_Background activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onMatrixChanged() {
      
    }
}
