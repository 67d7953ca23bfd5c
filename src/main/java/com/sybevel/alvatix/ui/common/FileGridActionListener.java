/*
 * Handles a click on an item of a BaseFileGridFragment by acting on its JpFile according to the
 * action code fixed at construction. The three actions are opening VideoPlayerActivity with the
 * file's path, showing a modal dialog of the file's details, or offering the file to other apps
 * through a share chooser. The play and share branches call requireContext on the fragment, which
 * throws if the fragment is detached.
 */
package com.sybevel.alvatix.ui.common;

import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import app.media.DateFormats;
import app.media.FileFormatter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.sybevel.alvatix.R;
import com.sybevel.alvatix.VideoPlayerActivity;
import com.sybevel.alvatix.database.JpFile;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

public final class FileGridActionListener implements View.OnClickListener {

    // 0 = play the video, 1 = show file info, any other value = share the file
    public final int action;
    public final JpFile jpFile;
    public final BaseFileGridFragment fragment;

    /**
     * Defaults the action to 1, so listeners built this way show the info dialog.
     */
    public FileGridActionListener(JpFile jpFile, BaseFileGridFragment fragment) {
        this.action = 1;
        this.jpFile = jpFile;
        this.fragment = fragment;
    }

    /**
     * Takes the action as given; only 0 and 1 have their own branch, and every other value shares
     * the file.
     */
    public FileGridActionListener(BaseFileGridFragment fragment, JpFile jpFile, int action) {
        this.action = action;
        this.fragment = fragment;
        this.jpFile = jpFile;
    }

    @Override
    public void onClick(View view) {

        switch (action) {

            case 0: {

                String videoPath = jpFile.filepath;

                Context activityContext = fragment.requireContext();
                Intent intent = new Intent(activityContext, VideoPlayerActivity.class);

                Bundle bundle = new Bundle();
                // The player receives the path under the extra key "videoPath", so both sides must
                // use the same key.
                bundle.putString("videoPath", videoPath);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            }

            case 1: {

                try {
                    // Values are in the order of the format placeholders below. Latitude and
                    // longitude fill the two %f slots, and the size and modification time arrive
                    // already formatted as strings.
                    Object[] infoValues = new Object[]{
                            jpFile.filename,
                            jpFile.filepath,
                            jpFile.isVideo,
                            jpFile.latitude,
                            jpFile.longitude,
                            jpFile.isDeemedRemoval,
                            FileFormatter.formatSize(jpFile.filesize),
                            DateFormats.dateTimeFormat.format(new Date(jpFile.modifiedTimeMilli))
                    };

                    String infoText = String.format("name:%s\npath:%s\nisVideo:%s\nlocation:(%f,%f)\nisRemoved:%s\nsize:%s\nmodified:%s\n", Arrays.copyOf(infoValues, infoValues.length));

                    MaterialDialog dialog = new MaterialDialog(fragment.self.requireContext(), ModalDialog.INSTANCE);
                    dialog.title(null, "Info");
                    dialog.message(null, infoText, null);
                    dialog.cancelable(true);
                    dialog.positiveButton(R.string.OKKey, null, null);

                    // Colors are applied after show(), to the dialog's view and its positive
                    // button. An exception anywhere in this block is caught below, so the click
                    // then shows nothing instead of crashing.
                    dialog.show();

                    dialog.getView().setBackgroundColor(FileFormatter.getColor(fragment.requireContext(), R.color.gray));
                    DialogActionButton positive = DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE);
                    int acceptColor = FileFormatter.getColor(fragment.self.requireContext(), R.color.colorAccent);
                    positive.updateTextColor(acceptColor);

                } catch (Exception e) {
                    // the info dialog is optional; failures are ignored
                }
                return;
            }

            default: {

                Context context = fragment.requireContext();
                // The authority is the package name plus ".provider" and must match a FileProvider
                // the app declares; getUriForFile throws otherwise, and this branch has no catch.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(jpFile.filepath));
                String extension = FileFormatter.getExtension(jpFile.filename).toLowerCase();

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The MIME type joins the video or image prefix to the lowercased extension, so a
                // still image whose extension is "PNG" is sent as "image/png".
                intent.setType((jpFile.isVideo ? "video/" : "image/").concat(extension));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.startActivity(Intent.createChooser(intent, fragment.getResources().getText(R.string.ShareAppKey)));
                return;
            }
        }
    }

}
