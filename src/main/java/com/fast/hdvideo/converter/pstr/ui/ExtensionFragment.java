/*
 * First stepper step, where the user picks the output format. It shows the input file's extension,
 * and each of the six format labels goes through onClick. A pick sets the destination label, a
 * selected flag and the app-wide output extension with a leading dot. Picking the format the input
 * already has only shows a warning toast and changes nothing. nextIf reports the flag, and the
 * label and flag survive recreation through the saved-state bundle.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.eac.total.myvideo.convertr.R;
import com.fast.hdvideo.converter.app.FastVideoConverterApp;
import com.fast.hdvideo.converter.app.util.FileUtils;
import com.fast.hdvideo.converter.materialstepper.AbstractStep;

public class ExtensionFragment extends AbstractStep implements View.OnClickListener {
    /**
     * Becomes true on the first accepted pick; no click sets it back to false.
     */
    private boolean extensionSelected = false;
    private TextView sourceExt;
    private TextView destinationExt;
    private TextView mp4View;
    private TextView tgpView;
    private TextView mkvView;
    private TextView aviView;
    private TextView flvView;
    private TextView movView;

    private void setExtension(String extension) {
        // Trimmed, case-insensitive match against the input's extension from FileUtils. On a match
        // the method returns before touching the label, the flag or the output extension.
        if (FileUtils.getExtension(FastVideoConverterApp.getInputPath()).trim().equalsIgnoreCase(extension)) {
            Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.video_already_in_format_warning), Toast.LENGTH_SHORT).show();
            return;
        }
        this.destinationExt.setText(extension);
        this.extensionSelected = true;
        // Stored with its dot, so picking "mkv" sets ".mkv".
        FastVideoConverterApp.setOutputExtension("." + extension);
    }

    @Override
    public String name() {
        return "Extension";
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public void onNext() {
    }

    @Override
    public boolean nextIf() {
        // Stays false until a pick passes the same-format check in setExtension or in the 3gp
        // branch of onClick.
        return this.extensionSelected;
    }

    @Override
    public String error() {
        return getActivity().getResources().getString(R.string.select_extension_warning);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.extension_fragment, viewGroup, false);
        this.sourceExt = (TextView) view.findViewById(R.id.source_ext);
        this.destinationExt = (TextView) view.findViewById(R.id.destination_ext);
        this.mp4View = (TextView) view.findViewById(R.id.mp4);
        this.tgpView = (TextView) view.findViewById(R.id.tgp);
        this.mkvView = (TextView) view.findViewById(R.id.mkv);
        this.aviView = (TextView) view.findViewById(R.id.avi);
        this.flvView = (TextView) view.findViewById(R.id.flv);
        this.movView = (TextView) view.findViewById(R.id.mov);
        this.mp4View.setOnClickListener(this);
        this.tgpView.setOnClickListener(this);
        this.mkvView.setOnClickListener(this);
        this.aviView.setOnClickListener(this);
        this.flvView.setOnClickListener(this);
        this.movView.setOnClickListener(this);
        String inputPath = FastVideoConverterApp.getInputPath();
        // Takes the text after the last dot, so "/sdcard/a.b/clip.mp4" gives "mp4". With no dot,
        // lastIndexOf gives -1 and the whole path is shown.
        this.sourceExt.setText(inputPath.substring(inputPath.lastIndexOf(".") + 1));
        // Restores what onSaveInstanceState stored under "ext" and "is_ext_selected"; the app-wide
        // output extension is not touched here.
        if (bundle != null) {
            this.destinationExt.setText(bundle.getString("ext"));
            this.extensionSelected = bundle.getBoolean("is_ext_selected");
        }
        return view;
    }

    @Override
    public String optional() {
        return "You can skip";
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("ext", this.destinationExt.getText().toString());
        bundle.putBoolean("is_ext_selected", this.extensionSelected);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avi:
                setExtension("avi");
                return;
            case R.id.flv:
                setExtension("flv");
                return;
            case R.id.mkv:
                setExtension("mkv");
                return;
            case R.id.mov:
                setExtension("mov");
                return;
            case R.id.mp4:
                setExtension("mp4");
                return;
            // Same steps as setExtension("3gp"), written out for this label.
            case R.id.tgp:
                if (FileUtils.getExtension(FastVideoConverterApp.getInputPath()).trim().equalsIgnoreCase("3gp")) {
                    Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.video_already_in_format_warning), Toast.LENGTH_SHORT).show();
                    return;
                }
                this.destinationExt.setText("3gp");
                this.extensionSelected = true;
                FastVideoConverterApp.setOutputExtension(".3gp");
                return;
            default:
                return;
        }
    }
}
