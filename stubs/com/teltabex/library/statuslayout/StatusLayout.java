// Replacement for the renamed StatusLayout library (com.teltabex.library.statuslayout): puts its error layout in the content view's place.
package com.teltabex.library.statuslayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltabex.statuslayout.library.R;

public class StatusLayout {
    private final View contentView;
    private final int errorTextColor;
    private final int errorClickTextColor;
    private final StatusClickListener listener;
    private View errorView;
    private View current;

    private StatusLayout(Builder builder) {
        contentView = builder.contentView;
        errorTextColor = builder.errorTextColor;
        errorClickTextColor = builder.errorClickTextColor;
        listener = builder.listener;
        current = contentView;
    }

    public void showContentLayout() {
        show(contentView);
    }

    public void showErrorLayout() {
        if (errorView == null) {
            errorView = LayoutInflater.from(contentView.getContext()).inflate(R.layout.layout_error, null);
            ((TextView) errorView.findViewById(R.id.tv_status_error)).setTextColor(errorTextColor);
            TextView click = errorView.findViewById(R.id.tv_click_error);
            click.setTextColor(errorClickTextColor);
            click.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onErrorClick(v);
                }
            });
        }
        show(errorView);
    }

    /**
     * Swaps the shown view for another at the same index and with the content's layout params.
     */
    private void show(View view) {
        ViewGroup parent = (ViewGroup) current.getParent();
        if (view == current || parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        parent.addView(view, index, contentView.getLayoutParams());
        current = view;
    }

    public static class Builder {
        private final View contentView;
        private int errorTextColor;
        private int errorClickTextColor;
        private StatusClickListener listener;

        public Builder(View contentView) {
            this.contentView = contentView;
            errorTextColor = ContextCompat.getColor(contentView.getContext(), R.color.title);
            errorClickTextColor = ContextCompat.getColor(contentView.getContext(), R.color.click);
        }

        public Builder setOnErrorTextColor(int color) {
            errorTextColor = color;
            return this;
        }

        public Builder setOnErrorClickTextColor(int color) {
            errorClickTextColor = color;
            return this;
        }

        public Builder setOnStatusClickListener(StatusClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayout build() {
            return new StatusLayout(this);
        }
    }
}
