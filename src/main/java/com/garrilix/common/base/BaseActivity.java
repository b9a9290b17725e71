package com.garrilix.common.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain (non-binding) activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
