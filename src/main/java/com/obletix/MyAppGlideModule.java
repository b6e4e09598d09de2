package com.obletix;

import base.RandomGenerator;

/**
 * Only passes the fixed value 10 to the base constructor; everything else is inherited.
 */
public class MyAppGlideModule extends RandomGenerator {
   public MyAppGlideModule() {
      super(10);
   }
}
