/*
 * Handles a click on an item of a BasePagedFileGridFragment by acting on its JpFile according to
 * the fixed action code: a details dialog, a share chooser, or playback in VideoPlayerActivity.
 * The codes are ordered differently from FileGridActionListener, so code 0 here means info, not
 * playback. Each branch takes its Context from fragment.requireContext, which throws when the
 * fragment is detached, and only the dialog branch catches that.
 */
package com.sybevel.alvatix.ui.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import app.media.DateFormats;
import app.media.FileFormatter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.sybevel.alvatix.R;
import com.sybevel.alvatix.VideoPlayerActivity;
import com.sybevel.alvatix.database.JpFile;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

public final class PagedFileGridActionListener implements View.OnClickListener {

    // 0 = show file info, 1 = share the file, any other value = play the video
    public final int action;
    public final JpFile jpFile;
    public final BasePagedFileGridFragment fragment;

    /**
     * Defaults the action to 0, the info dialog.
     */
    public PagedFileGridActionListener(JpFile jpFile, BasePagedFileGridFragment fragment) {
        this.action = 0;
        this.jpFile = jpFile;
        this.fragment = fragment;
    }

    /**
     * The action is stored as given; values other than 0 and 1 start playback without checking
     * isVideo.
     */
    public PagedFileGridActionListener(BasePagedFileGridFragment fragment, JpFile jpFile, int action) {
        this.action = action;
        this.fragment = fragment;
        this.jpFile = jpFile;
    }

    @Override
    public void onClick(View view) {

        switch (action) {

            case 0: {
                try {
                    // The order matches the placeholders: two strings, the video flag, latitude
                    // and longitude for the %f pair, the removal flag, and then the formatted size
                    // and timestamp.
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

                    MaterialDialog dialog = new MaterialDialog(fragment.requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
                    dialog.title(null, "Info");
                    dialog.message(null, infoText, null);
                    dialog.cancelable(true);
                    dialog.positiveButton(R.string.OKKey, null, null);

                    // Styling follows show(). Any exception in building, showing or coloring the
                    // dialog is swallowed by the catch below, which leaves the screen unchanged.
                    dialog.show();

                    dialog.getView().setBackgroundColor(FileFormatter.getColor(fragment.requireContext(), R.color.gray));
                    DialogActionButton positive = DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE);
                    int acceptColor = FileFormatter.getColor(fragment.requireContext(), R.color.colorAccent);
                    positive.updateTextColor(acceptColor);

                } catch (Exception e) {
                    // the info dialog is optional; failures are ignored
                }
                return;
            }

            case 1: {

                Context context = fragment.requireContext();
                // getUriForFile throws unless a FileProvider whose authority is the package name
                // plus ".provider" covers this path, and the exception is not caught here.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(jpFile.filepath));
                String extension = FileFormatter.getExtension(jpFile.filename).toLowerCase();

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The prefix comes from isVideo and the extension is lowercased, so a video whose
                // extension is "MOV" is sent as "video/mov".
                intent.setType((jpFile.isVideo ? "video/" : "image/").concat(extension));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser, titled from ShareAppKey, lets the user pick a target app, and the
                // read-grant flag above lets that app open the content URI.
                fragment.startActivity(Intent.createChooser(intent, fragment.getResources().getText(R.string.ShareAppKey)));
                return;
            }

            default: {

                String videoPath = jpFile.filepath;

                Context activityContext = fragment.requireContext();
                Intent intent = new Intent(activityContext, VideoPlayerActivity.class);

                Bundle bundle = new Bundle();
                // The path travels under the extra key "videoPath", which must be read under the
                // same name on the player side.
                bundle.putString("videoPath", videoPath);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            }
        }
    }

}
