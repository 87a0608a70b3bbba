/*
 * Wraps the inflated item_puzzle_remote layout, whose root is a MaterialCardView holding one
 * thumbnail ImageView. inflate hands the new root to bind, which finds imgThumbnail and builds the
 * binding through the private constructor, or throws a NullPointerException naming imgThumbnail
 * when it is absent.
 */
package com.example.bdmpuzzlesolver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.bdmpuzzlesolver.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPuzzleRemoteBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imgThumbnail;

    private ItemPuzzleRemoteBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgThumbnail) {
        this.rootView = rootView;
        this.imgThumbnail = imgThumbnail;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPuzzleRemoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPuzzleRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a parent given, the inflater can take layout params for the card from it; attaching
        // happens through addView only when attachToParent is true, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.item_puzzle_remote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPuzzleRemoteBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.imgThumbnail;
            ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbnail == null) {
                break missingId;
            }

            // Casting requires the bound root to be a MaterialCardView.
            return new ItemPuzzleRemoteBinding((MaterialCardView) rootView, imgThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
