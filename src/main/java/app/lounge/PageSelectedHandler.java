package app.lounge;

import v.k;
import v.m.a.l;
import app.util.jvm.h;

public final class PageSelectedHandler extends h implements l<Integer, k> {
   @Override
   public Object a(Object value) {
      int position = ((Number)value).intValue();
      // onTabReselected runs before currentPosition updates, so it still sees the previous
      // position.
      this.owner.onTabReselected(position);
      this.owner.currentPosition = position;
      return k.a;
   }

   public PageSelectedHandler(LoungeGalleryFragment fragment) {
      super(1);
      this.owner = fragment;
   }

   public final LoungeGalleryFragment owner;
}
