package app.core;

import app.core.l30;

public abstract class BaseHolder {
   public BaseHolder() {
   }

   public BaseHolder(l30 marker) {
      this();
   }
}
