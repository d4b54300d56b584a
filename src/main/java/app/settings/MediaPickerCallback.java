/*
 * Implements xr2 for ChatActivity. a() opens a system chooser that offers image pickers plus one
 * extra entry for any video content, and the result goes back to the owner with request code 1.
 */
package app.settings;

import android.content.Intent;
import android.provider.MediaStore;

import java.util.ArrayList;

import org.telegram.messenger.FileLog;
import org.telegram.ui.xr2;

  class MediaPickerCallback implements xr2 {
	final ChatActivity owner;
	
	MediaPickerCallback(ChatActivity owner) {
	  this.owner = owner;
	}
	
	@Override
	public void a() {
	  try {
		Intent videoIntent = new Intent();
		videoIntent.setType("video/*");
		videoIntent.setAction(Intent.ACTION_GET_CONTENT);
		// EXTRA_SIZE_LIMIT is read as a long, hence the L suffix.
		videoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 2097152000L);
		Intent pickIntent = new Intent(Intent.ACTION_PICK);
		pickIntent.setType("image/*");
		Intent chooser = Intent.createChooser(pickIntent, null);
		// The video intent is added through EXTRA_INITIAL_INTENTS so it appears beside the image
		// pickers in a single chooser.
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{videoIntent});
		owner.startActivityForResult(chooser, 1);
	  } catch (Exception e) {
		FileLog.e(e);
	  }
	}
	
	@Override
	public void f(ArrayList list, boolean flag, int value) {
	
	}
  }
