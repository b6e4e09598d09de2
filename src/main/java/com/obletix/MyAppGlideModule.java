package com.obletix;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; everything is inherited.
 */
public class MyAppGlideModule extends AppGlideModule {
}
