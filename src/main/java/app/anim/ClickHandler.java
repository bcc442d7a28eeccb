/*
 * Click listener whose kind is fixed by the constructor used. Kind 0 applies a speed choice
 * through an adapter, and kind 1 forwards its index to a loyalty item callback.
 */
package app.anim;

import android.view.View;

import app.loyalty.LoyaltyItemViewHolder;

public final class ClickHandler implements View.OnClickListener {
  public final Object target;
  public final int index;
  public final int kind;

  public ClickHandler(com.google.android.exoplayer2.ui.d_2.e_2 target, int index) {
    this.kind = 0;
    this.target = target;
    this.index = index;
  }

  public ClickHandler(LoyaltyItemViewHolder target, int index) {
    this.kind = 1;
    this.target = target;
    this.index = index;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
        case 0:
          com.google.android.exoplayer2.ui.d_2.e_2 adapter =
              (com.google.android.exoplayer2.ui.d_2.e_2)this.target;
          int position = this.index;
          // Only a position different from adapter.c causes a change; the stored entry is divided
          // by 100, so 150 becomes speed 1.5.
          if (position != adapter.c) {
            float speed = adapter.b[position] / 100.0F;
            com.google.android.exoplayer2.ui.d_2.b(adapter.this$0, speed);
          }
          // This dismiss runs even when the position was unchanged.
          adapter.this$0.o0.dismiss();
          break;
        case 1:
          LoyaltyItemViewHolder holder = (LoyaltyItemViewHolder)this.target;
          int i = this.index;
          holder.getOnItemClick().invoke(i);
    }
  }
}
