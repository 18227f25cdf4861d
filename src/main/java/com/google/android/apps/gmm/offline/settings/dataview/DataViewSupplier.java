package com.google.android.apps.gmm.offline.settings.dataview;

import com.google.android.libraries.navigation.internal.aal.bq;
import com.google.android.libraries.navigation.internal.em.b;

/** Supplies the data source it was created with. */
public final class DataViewSupplier implements bq {
	public final b dataSource;

	public DataViewSupplier(b param) {
		dataSource = param;
	}

	/**
	 * Every call returns the constructor's data source after forcing OfflineDataViewProvider to
	 * initialize.
	 */
	@Override
	public final Object ba() {
		// Reading this field initializes OfflineDataViewProvider.
		int marker = OfflineDataViewProvider.initMarker;
		return dataSource;
	}
}
