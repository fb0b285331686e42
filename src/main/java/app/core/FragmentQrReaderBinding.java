/*
 * Inflates the QR reader layout and keeps its root FrameLayout and the camera preview view;
 * getView returns the root for the ViewProvider contract.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import nav.gov.hu.icon2fa.auth.qrreader.common.CameraSourcePreview;

/** View binding of the authenticator's QR reader (layout fragment_qr_reader). */
public final class FragmentQrReaderBinding implements ViewProvider {
    public final FrameLayout rootView;
    public final CameraSourcePreview cameraPreview;

    public FragmentQrReaderBinding(FrameLayout rootView, CameraSourcePreview cameraPreview) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
    }

    /**
     * The layout is inflated detached (null parent, not attached), and its root must be a
     * FrameLayout for the cast to succeed. If the cameraPreview id is absent from the layout, the
     * field is null.
     */
    public static FragmentQrReaderBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_qr_reader, null, false);
        return new FragmentQrReaderBinding((FrameLayout) root, root.findViewById(ResourceIds.cameraPreview));
    }

    @Override
    public FrameLayout getView() {
        return rootView;
    }
}
