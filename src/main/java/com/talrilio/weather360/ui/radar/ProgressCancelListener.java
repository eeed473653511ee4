/*
 * Dialog button listener that forwards each click, with its dialog and button code, to the
 * fragment's onProgressCancelled. WindytyRadarFragment attaches it to the loading dialog's
 * negative button.
 */
package com.talrilio.weather360.ui.radar;

import android.content.DialogInterface;

final class ProgressCancelListener implements DialogInterface.OnClickListener {
	private final WindytyRadarFragment fragment;

	private ProgressCancelListener(WindytyRadarFragment fragment) {
		this.fragment = fragment;
	}

	public static DialogInterface.OnClickListener create(
			WindytyRadarFragment fragment) {
		return new ProgressCancelListener(fragment);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.onProgressCancelled(dialog, which);
	}
}
