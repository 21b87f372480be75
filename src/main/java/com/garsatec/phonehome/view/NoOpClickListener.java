/*
 * Click listener that ignores every click and keeps a reference to the ItemCursorAdapter it was
 * made for.
 */
package com.garsatec.phonehome.view;

import android.view.View;

final class NoOpClickListener
  implements View.OnClickListener
{
  final ItemCursorAdapter adapter;

  NoOpClickListener(ItemCursorAdapter itemCursorAdapter)
  {
    this.adapter = itemCursorAdapter;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
