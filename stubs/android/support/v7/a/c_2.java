package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the support library's AlertDialog: android.app.AlertDialog does the work.
 */
public class c_2 {
    /** The builder. */
    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            this.builder = new AlertDialog.Builder(context);
        }

        public a_2 a(CharSequence title) {
            this.builder.setTitle(title);
            return this;
        }

        public a_2 b(CharSequence message) {
            this.builder.setMessage(message);
            return this;
        }

        public a_2 b(View view) {
            this.builder.setView(view);
            return this;
        }

        /** The OK button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            this.builder.setPositiveButton(text, listener);
            return this;
        }

        public a_2 a(boolean cancelable) {
            this.builder.setCancelable(cancelable);
            return this;
        }

        public AlertDialog b() {
            return this.builder.create();
        }
    }
}
