/*
 * Binder that hands the LockerService given at construction to clients through getService().
 */
package com.sylatra.paris.zipper.lock;

import android.os.Binder;

public class LockerBinder extends Binder {
    public LockerBinder(LockerService service) {
		super();
		this.service = service;
	}

	public LockerService getService() {
        return service;
    }
    
    final LockerService service;
}
