/*
 * Final step of the conversion stepper. It loads the FFmpeg binary each time the fragment resumes,
 * opens the file-name dialog when the user moves on, and runs FFmpeg commands through
 * executeCommand. The ffmpeg field is set through the app component's inject call in onCreateView,
 * and DependencyInjector assigns it from its provider. A run shows a non-cancellable progress
 * dialog until it finishes, then a success or failure dialog. Below that, a grid shows the second
 * half of the cached more-apps list.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eac.total.myvideo.convertr.R;
import com.fast.hdvideo.converter.app.FastVideoConverterApp;
import com.fast.hdvideo.converter.app.adapter.MoreAppsAdapter;
import com.fast.hdvideo.converter.app.cache.SessionCache;
import com.fast.hdvideo.converter.app.util.DialogHelper;
import com.fast.hdvideo.converter.materialstepper.AbstractStep;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpegInterface;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.util.ArrayList;

public class ConvertFragment extends AbstractStep {
    /**
     * The part of SessionCache.moreApps shown in this step's grid; it stays null when the cache
     * was null at view creation.
     */
    ArrayList moreApps;

    private RecyclerView moreAppsRecycler;
    private MoreAppsAdapter moreAppsAdapter;
    /**
     * Assigned by injection in onCreateView. onResume runs after that in the fragment lifecycle,
     * so loadFfmpegBinary sees it set.
     */
    FFmpegInterface ffmpeg;
    ProgressDialog progressDialog;

    /**
     * Both kinds of failure, a failed load callback or an unsupported-device exception, end in the
     * same unsupported-format dialog.
     */
    private void loadFfmpegBinary() {
        try {
            this.ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    DialogHelper.showUnsupportedFormatDialog(ConvertFragment.this.getActivity());
                }
            });
        } catch (FFmpegNotSupportedException e) {
            DialogHelper.showUnsupportedFormatDialog(getActivity());
        }
    }

    @Override
    public String name() {
        return "File name";
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public void onNext() {
        DialogHelper.showFileNameDialog(getActivity(), this);
    }

    @Override
    public boolean nextIf() {
        // Always true: unlike the extension step, this step has no condition to meet.
        return true;
    }

    @Override
    public String error() {
        return "<b>You must click!</b> <small>this is the condition!</small>";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_convert, viewGroup, false);
        ((FastVideoConverterApp) getActivity().getApplication()).getComponent().inject(this);
        if (SessionCache.moreApps != null) {
            // Shows the second half of the cached app list; the main screen shows the rest.
            this.moreApps = new ArrayList();
            for (int i = 0; i < SessionCache.moreApps.size(); i++) {
                // Worked example: with 5 cached apps, size / 2 is 2 by integer division, so
                // indices 2, 3 and 4 land here and MainActivity shows 0 and 1. With an odd count,
                // the extra item goes to this half.
                if (i >= SessionCache.moreApps.size() / 2) {
                    this.moreApps.add(SessionCache.moreApps.get(i));
                }
            }
            this.moreAppsRecycler = (RecyclerView) view.findViewById(R.id.more_app_recycler);
            this.moreAppsRecycler.setHasFixedSize(true);
            this.moreAppsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_column_count)));
            this.moreAppsAdapter = new MoreAppsAdapter(this.moreApps, getActivity());
            this.moreAppsRecycler.setAdapter(this.moreAppsAdapter);
        }
        return view;
    }

    @Override
    public String optional() {
        return "You can skip";
    }

    /**
     * command must be non-empty because the failure handler reads its last element as the output
     * path.
     */
    public void executeCommand(final String[] command) {
        try {
            this.ffmpeg.execute(command, new FFmpegExecuteResponseHandler() {
                @Override
                public void onFailure(String message) {
                    // The last command argument is the output file.
                    DialogHelper.showConvertFailedDialog(ConvertFragment.this.getActivity(), command[command.length - 1]);
                }

                @Override
                public void onFinish() {
                    ConvertFragment.this.progressDialog.dismiss();
                }

                @Override
                public void onSuccess(String message) {
                    DialogHelper.showConvertSuccessDialog(ConvertFragment.this.getActivity());
                }

                @Override
                public void onStart() {
                    // A fresh dialog is made for each run and cannot be cancelled. onFinish
                    // dismisses whatever dialog the field holds at that moment.
                    ConvertFragment.this.progressDialog = new ProgressDialog(ConvertFragment.this.getActivity());
                    ConvertFragment.this.progressDialog.setMessage(ConvertFragment.this.getActivity().getResources().getText(R.string.converting));
                    ConvertFragment.this.progressDialog.setCancelable(false);
                    ConvertFragment.this.progressDialog.show();
                }

                // Progress lines from FFmpeg are ignored; the dialog shows only the fixed
                // converting text.
                @Override
                public void onProgress(String message) {

                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFfmpegBinary();
    }
}
