package com.lanlarix.activity;

import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanlarix.R;

/**
 * Base of the app's activities: the toolbar (R.id.toolbar, when the layout has one) and one
 * progress dialog. The method pairs with different names are one implementation each.
 * No method here may share a name with a subclass's private method (initViews, setupToolbar,
 * setupStatusBar), or javac rejects the subclass.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * Makes the layout's toolbar the action bar, once. Layouts without a toolbar get none, and the
     * toolbar calls below do nothing there.
     */
    public ActionBar initBaseToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        return getSupportActionBar();
    }

    public void initBaseViews() {
        initBaseToolbar();
    }

    public void setToolbarTitle(String title) {
        ActionBar actionBar = initBaseToolbar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setToolbarHeader(String title) {
        setToolbarTitle(title);
    }

    public void setBackButtonEnabled(boolean enabled) {
        ActionBar actionBar = initBaseToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /**
     * Type 1 (the only one callers pass) is a toolbar with the back arrow.
     */
    public void setToolbarType(int type) {
        setBackButtonEnabled(type == 1);
    }

    public void setToolbarNavigationMode(int mode) {
        setToolbarType(mode);
    }

    public void setToolbarVisibility(boolean visible) {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The toolbar's back arrow acts as the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, "Please wait...", true, false);
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        hideProgressDialog();
    }

    public void showLoader() {
        showProgressDialog();
    }

    public void hideLoader() {
        hideProgressDialog();
    }
}
