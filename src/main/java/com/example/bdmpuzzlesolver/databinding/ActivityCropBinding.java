/*
 * Wraps the inflated activity_crop layout with typed references to its crop-and-continue button,
 * CropImageView and toolbar. Each inflate overload hands the new root to bind, the only caller of
 * the private constructor, which looks up the three views in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding never holds a null view.
 */
package com.example.bdmpuzzlesolver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.example.bdmpuzzlesolver.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCropBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnCropAndContinue;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityCropBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCropAndContinue,
            @NonNull CropImageView cropImageView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnCropAndContinue = btnCropAndContinue;
        this.cropImageView = cropImageView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets its layout params apply; when
        // attachToParent is true the view is added afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // The lookup order decides which id is reported: with both cropImageView and toolbar
        // absent, only cropImageView appears in the message, because the break leaves id at that
        // value.
        missingId: {
            id = R.id.btnCropAndContinue;
            Button btnCropAndContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnCropAndContinue == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout for this cast to succeed.
            return new ActivityCropBinding((CoordinatorLayout) rootView, btnCropAndContinue, cropImageView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
