/*
 * A one-argument callback that takes a page position, lets the gallery fragment react to that
 * page, and then records it as the current position.
 */
package app.lounge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageSelectedHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
   @Override
   public Unit invoke(Integer value) {
      int position = ((Number)value).intValue();
      // This runs before currentPosition is updated, so during the call the owner still holds the
      // previous position.
      this.owner.onTabReselected(position);
      this.owner.currentPosition = position;
      return Unit.INSTANCE;
   }

   public PageSelectedHandler(LoungeGalleryFragment fragment) {
      super(1);
      this.owner = fragment;
   }

   public final LoungeGalleryFragment owner;
}
