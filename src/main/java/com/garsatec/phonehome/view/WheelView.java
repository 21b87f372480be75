/*
 * Draws a vertical picker of text items from a WheelAdapter, with the current item in a separate
 * paint and an optional label to its right. Measuring sizes the item and label columns and builds
 * three StaticLayouts: surrounding items, selected item and label. onDraw rebuilds cleared layouts
 * and shifts the item text by scrollOffset. Touches go to a GestureDetector, and a handler takes
 * messages 0 and 1; applyScroll, beginScrolling, startFlingScroll and finishScrolling move the
 * wheel and clear layouts so the next draw centres on currentItem.
 */
package com.garsatec.phonehome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.garsatec.phonehome.common.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class WheelView extends View
{
   /**
    * Text size in dp; it is converted with DensityUtils.dpToPx only when each paint is first
    * created in measureWidth, so later changes do not reach existing paints.
    */
   public int textSize;
   private String label;
   private final int padding = this.textSize / 5;
   WheelAdapter adapter = null;
   int currentItem = 0;
   private int itemsWidth = 0;
   private int labelWidth = 0;
   private int visibleItems = 5;
   /**
    * Cached pixel height of one row, filled by getItemHeight once the item layout has more than
    * two lines and never reset afterwards.
    */
   private int itemHeight = 0;
   boolean isCyclic = false;
   private StaticLayout itemsLayout;
   private StaticLayout labelLayout;
   private StaticLayout selectedLayout;
   private TextPaint itemPaint;
   private TextPaint labelPaint;
   private List itemCache = new LinkedList();
   List scrollListeners = new LinkedList();
   private GestureDetector gestureDetector;
   boolean isScrolling;
   /**
    * Pixel offset of the drawn items from their rest position, added to the vertical shift in
    * onDraw; clearLayouts resets it to 0.
    */
   int scrollOffset;
   int pendingScroll;
   private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);
   private final int scrollStateIdle = 0;
   private final int scrollStateActive = 1;
   Handler handler = new WheelScrollHandler(this);
   Scroller scroller;

   /**
    * Sets itemsWidth and labelWidth for the available width and its MeasureSpec mode, builds the
    * layouts and returns the width to report.
    */
   private int measureWidth(int widthSize, int mode)
   {
      // Paints are created only here; onDraw calls this method while itemsWidth is still 0, so the
      // paints exist before any layout is built.
      if (this.itemPaint == null) {
         this.itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
         this.itemPaint.setTextSize(DensityUtils.dpToPx(getContext(), this.textSize));
      }

      if (this.labelPaint == null) {
         this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
         this.labelPaint.setTextSize(DensityUtils.dpToPx(getContext(), this.textSize));
         this.labelPaint.setShadowLayer(0.1F, 0.0F, 0.1F, -4144960);
      }

      this.itemsWidth = getItemsWidth();
      // The adapter gives a width in characters, turned into pixels with the width of a digit 0: 4
      // characters at 12 px give 48, plus 10 gives 58.
      if (this.itemsWidth > 0)
         this.itemsWidth = ((int)(this.itemsWidth * FloatMath.ceil(Layout.getDesiredWidth("0", this.itemPaint))));
      else {
         this.itemsWidth = 0;
      }
      this.itemsWidth += 10;

      this.labelWidth = 0;
      if ((this.label != null) && (this.label.length() > 0)) {
         this.labelWidth = ((int)FloatMath.ceil(Layout.getDesiredWidth(this.label, this.labelPaint)));
      }

      boolean recalculate = false;
      int result;
      // EXACTLY is the mode onDraw passes. The given width is used and split between items and
      // label.
      if (mode == View.MeasureSpec.EXACTLY) {
         result = widthSize;
         recalculate = true;
      } else {
         // The unconstrained width is both columns plus an 8 px margin, with 8 px more between
         // items and label when a label exists.
         result = this.itemsWidth + this.labelWidth;
         result += 8;
         if (this.labelWidth > 0) {
            result += 8;
         }

         result = Math.max(result, getSuggestedMinimumWidth());

         // With AT_MOST the width is clamped to the limit and then split.
         if ((mode == View.MeasureSpec.AT_MOST) && (widthSize < result)) {
            result = widthSize;
            recalculate = true;
         }
      }

      if (recalculate) {
         // Split in proportion. With width 200, items 70 and label 30: total 184, items 70 * 184 /
         // 100 = 128, label 56.
         int totalWidth = widthSize - 8 - 8;
         if (totalWidth <= 0) {
            this.labelWidth = (this.itemsWidth = 0);
         }
         if (this.labelWidth > 0) {
            double width = totalWidth;
            this.itemsWidth = ((int)(this.itemsWidth * width / (this.itemsWidth + this.labelWidth)));
            this.labelWidth = (totalWidth - this.itemsWidth);
         } else {
            this.itemsWidth = (totalWidth + 8);
         }
      }

      if (this.itemsWidth > 0) {
         buildLayouts(this.itemsWidth, this.labelWidth);
      }

      return result;
   }

   private void init(Context context) {
      this.gestureDetector = new GestureDetector(context, this.gestureListener);
      this.gestureDetector.setIsLongpressEnabled(false);
      this.scroller = new Scroller(context);
   }

   // Adds the scroll delta and moves the current item by the number of whole items scrolled.
   static void applyScroll(WheelView view, int delta)
   {
      int newItem = 0;
      view.scrollOffset += delta;
      // Positive deltas lower the index: with 40 px rows, item 3 and delta 90 on a non-cyclic
      // wheel outside a scroll, 2 items are scrolled to item 1, and the remaining offset is 90 -
      // 80 = 10.
      int itemsScrolled = view.scrollOffset / view.getItemHeight();
      int position = view.currentItem - itemsScrolled;

      if (view.isCyclic && view.adapter.getItemCount() > 0) {
         // Cyclic wheels wrap both ways: with 5 items, position -2 becomes 3 and 7 becomes 2.
         for (; position < 0; position += view.adapter.getItemCount()) {
         }
         newItem = position % view.adapter.getItemCount();
      } else if (view.isScrolling) {
         // While scrolling, overshoot is capped at the ends and itemsScrolled is cut to the items
         // actually moved, so the rest stays in scrollOffset: 5 items, item 3 and delta -90 give
         // position 5, itemsScrolled -1, item 4 and offset -50.
         if (position < 0) {
            itemsScrolled = view.currentItem;
         } else if (position >= view.adapter.getItemCount()) {
            itemsScrolled = view.currentItem - view.adapter.getItemCount() + 1;
            newItem = view.adapter.getItemCount() - 1;
         } else {
            newItem = position;
         }
      } else {
         newItem = Math.min(Math.max(position, 0), view.adapter.getItemCount() - 1);
      }

      // selectItem resets the offset, so keep it here
      int offset = view.scrollOffset;
      if (newItem != view.currentItem) {
         view.selectItem(newItem);
      } else {
         view.invalidate();
      }

      view.scrollOffset = offset - view.getItemHeight() * itemsScrolled;
      // An offset larger than the view height is folded back: height 200 and offset 450 give 250.
      if (view.scrollOffset > view.getHeight()) {
         view.scrollOffset = view.scrollOffset % view.getHeight() + view.getHeight();
      }
   }

   private String buildText(boolean showCurrentItem) {
      StringBuilder builder = new StringBuilder();
      // Lines run from edge items above to edge items below the current one: 5 visible items give
      // edge 3 and 7 lines, with empty lines where getItemText returns null.
      int edge = this.visibleItems / 2 + 1;

      for (int i = this.currentItem - edge; i <= this.currentItem + edge; i++) {
         // When the current item is left out, its line stays empty so selectedLayout can draw it
         // in the label paint.
         if ((showCurrentItem) || (i != this.currentItem)) {
            String itemText = getItemText(i);
            if (itemText != null) {
               builder.append(itemText);
            }
         }
         if (i < this.currentItem + edge) {
            builder.append("\n");
         }
      }

      return builder.toString();
   }

   private void selectItem(int index)
   {
      // Does nothing with no adapter or no items; out-of-range indexes are dropped on a non-cyclic
      // wheel and wrapped on a cyclic one.
      if ((this.adapter == null) || (this.adapter.getItemCount() == 0)) {
         return;
      }

      if ((index < 0) || (index >= this.adapter.getItemCount())) {
         if (!this.isCyclic) {
            return;
         }
         for (; index < 0; index += this.adapter.getItemCount()) {
         }
         index %= this.adapter.getItemCount();
      }

      if (index != this.currentItem) {
         clearLayouts();

         int old = this.currentItem;
         this.currentItem = index;

         for (Object item : this.itemCache) {
         }

         invalidate();
      }
   }

   private void buildLayouts(int itemsWidth, int labelWidth)
   {
      // Each line gets 15 dp of extra spacing, which is part of the row height getItemHeight later
      // reads.
      int additionalExpandSpace = DensityUtils.dpToPx(getContext(), 15);

      if ((this.itemsLayout == null) || (this.itemsLayout.getWidth() > itemsWidth))
         this.itemsLayout = new StaticLayout(buildText(this.isScrolling), this.itemPaint, itemsWidth, labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1.0F, additionalExpandSpace, false);
      else {
         this.itemsLayout.increaseWidthTo(itemsWidth);
      }

      // During a scroll the selected layout is dropped, because buildText then puts the current
      // item into the item layout.
      if ((this.isScrolling) || ((this.selectedLayout != null) && (this.selectedLayout.getWidth() <= itemsWidth))) {
         if (this.isScrolling)
            this.selectedLayout = null;
         else
            this.selectedLayout.increaseWidthTo(itemsWidth);
      }
      else {
         String text = this.adapter != null ? this.adapter.getItem(this.currentItem) : null;

         if (text == null) {
            text = "";
         }

         this.selectedLayout = new StaticLayout(text, this.labelPaint, itemsWidth, labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1.0F, additionalExpandSpace, false);
      }

      if (labelWidth > 0) {
         if ((this.labelLayout == null) || (this.labelLayout.getWidth() > labelWidth)) {
            this.labelLayout = new StaticLayout(this.label, this.labelPaint, labelWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, additionalExpandSpace, false);
         }
         else
            this.labelLayout.increaseWidthTo(labelWidth);
      }
   }

   private String getItemText(int index)
   {
      if ((this.adapter == null) || (this.adapter.getItemCount() == 0)) {
         return null;
      }

      int count = this.adapter.getItemCount();

      // Out-of-range indexes wrap on a cyclic wheel, so -1 with 5 items gives 4, and return null
      // otherwise.
      if ((index < 0) || (index >= count)) {
         if (this.isCyclic) {
            while (index < 0) {
               index += count;
            }

            index %= count;
         }
         else
         {
            return null;
         }
      }

      return this.adapter.getItem(index);
   }

   private void clearLayouts()
   {
      this.itemsLayout = null;
      this.selectedLayout = null;
      this.scrollOffset = 0;
   }

   private int getItemsWidth() {
      if (this.adapter == null) {
         return 0;
      }
      int maxTextLength = this.adapter.getMaxLength();

      if (maxTextLength > 0) {
         return maxTextLength;
      }

      String longest = null;

      // Otherwise scans from half a window above the current item to a full window below it,
      // capped at the item count: item 0 with 5 visible checks items 0 to 4.
      int halfVisible = this.visibleItems / 2;
      int first = Math.max(this.currentItem - halfVisible, 0);

      for (; first < Math.min(this.currentItem + this.visibleItems, this.adapter.getItemCount()); first++) {
         String text = this.adapter.getItem(first);

         if ((text != null) && ((longest == null) || (longest.length() < text.length()))) {
            longest = text;
         }
      }

      return longest != null ? longest.length() : 0;
   }

   final void sendScrollMessage(int id)
   {
      clearMessages();
      this.handler.sendEmptyMessage(id);
   }

   static void beginScrolling(WheelView view)
   {
      if (!view.isScrolling) {
         view.isScrolling = true;
         for (Object listener : view.scrollListeners) {
         }
      }
   }

   final int getItemHeight()
   {
      if (this.itemHeight != 0) {
         return this.itemHeight;
      }

      // Row height is the distance between line tops 1 and 2, spacing included; until that layout
      // exists, the view height divided by visibleItems is returned without caching.
      if ((this.itemsLayout != null) && (this.itemsLayout.getLineCount() > 2)) {
         this.itemHeight = (this.itemsLayout.getLineTop(2) - this.itemsLayout.getLineTop(1));
         return this.itemHeight;
      }

      return getHeight() / this.visibleItems;
   }

   final void clearMessages()
   {
      this.handler.removeMessages(0);
      this.handler.removeMessages(1);
   }

   final void startFlingScroll()
   {
      if (this.adapter == null) {
         return;
      }
      this.pendingScroll = 0;
      int offset = this.scrollOffset;
      int itemHeight = getItemHeight();

      // When the offset is past half a row and the wheel is cyclic or has an item that way, the
      // target jumps one row plus a pixel toward the neighbour: row 40 and offset 25 give 25 - 41
      // = -16.
      boolean needToIncrease = offset > 0;

      boolean needToIncreaseSuitable = needToIncrease ? this.currentItem < this.adapter.getItemCount() : this.currentItem > 0;

      if (((this.isCyclic) || (needToIncreaseSuitable)) && (Math.abs((float) offset) > itemHeight / 2.0F))
      {
         if (offset < 0)
           offset += itemHeight + 1;
         else
           offset -= itemHeight + 1;
      }

      // Offsets within 1 px finish at once; larger ones animate over 400 ms through the scroller
      // and message 1.
      if (Math.abs(offset) > 1) {
         this.scroller.startScroll(0, 0, 0, offset, 400);
         sendScrollMessage(1);
      }
      else
         finishScrolling();
   }

   static void scheduleScroll(WheelView view)
   {
      view.sendScrollMessage(0);
   }

   public final int getCurrentItem()
   {
      return this.currentItem;
   }

   public final void setCurrentItem(int index)
   {
      selectItem(index);
   }

   public final void setAdapter(WheelAdapter adapter)
   {
      this.adapter = adapter;
      clearLayouts();
      invalidate();
   }

   public final void setLabel(String newLabel)
   {
      if ((this.label == null) || (!this.label.equals(newLabel))) {
         this.label = newLabel;
         this.labelLayout = null;
         invalidate();
      }
   }

   public final void setCyclic(boolean isCyclic)
   {
      this.isCyclic = isCyclic;
      invalidate();
      clearLayouts();
   }

   final void finishScrolling()
   {
      if (this.isScrolling) {
         for (Object listener : this.scrollListeners) {
         }
         this.isScrolling = false;
      }
      clearLayouts();
      invalidate();
   }

   public WheelView(Context context)
   {
      super(context);
      init(context);
   }

   public WheelView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   public WheelView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      init(context);
   }

   @Override
   protected void onDraw(Canvas canvas)
   {
      super.onDraw(canvas);
      // Layouts cleared by selection, adapter or scroll changes are rebuilt here, measuring first
      // when no items width exists yet.
      if (this.itemsLayout == null)
        if (this.itemsWidth == 0)
          measureWidth(getWidth(), View.MeasureSpec.EXACTLY);
        else
          buildLayouts(this.itemsWidth, this.labelWidth);

      if (this.itemsWidth > 0) {
         int left = 10;
         canvas.save();

         canvas.save();
         // Shifting up by one line hides the extra top line from buildText and lets scrollOffset
         // move the text.
         canvas.translate(10.0F, -this.itemsLayout.getLineTop(1) + this.scrollOffset);

         this.itemPaint.setColor(-16777216);
         this.itemPaint.drawableState = getDrawableState();
         this.itemsLayout.draw(canvas);

         canvas.restore();

         this.labelPaint.setColor(-268435456);
         this.labelPaint.drawableState = getDrawableState();

         Rect bounds = new Rect();
         this.itemsLayout.getLineBounds(this.visibleItems / 2, bounds);

         if (this.labelLayout != null) {
            canvas.save();
            // The label sits 8 px right of the item column and does not move with scrollOffset,
            // while the selected text below does.
            canvas.translate(left + this.itemsLayout.getWidth() + 8, bounds.top);
            this.labelLayout.draw(canvas);
            canvas.restore();
         }

         if (this.selectedLayout != null) {
            canvas.save();
            canvas.translate(10.0F, bounds.top + this.scrollOffset);
            this.selectedLayout.draw(canvas);
            canvas.restore();
         }

         canvas.restore();
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
      int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
      int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
      int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

      // Width is measured first because it builds itemsLayout, which the height formula below
      // needs.
      int width = measureWidth(widthSize, widthMode);
      int height;
      if (heightMode == View.MeasureSpec.EXACTLY)
      {
        height = heightSize;
      }
      else {
         // Height is visibleItems rows less twice the padding and 15 px, at least the suggested
         // minimum, and 0 when no layout could be built.
         height = this.itemsLayout == null ? 0 : Math.max(getItemHeight() * this.visibleItems - this.padding * 2 - 15, getSuggestedMinimumHeight());

         if ((heightMode == View.MeasureSpec.AT_MOST) && (heightSize < height)) {
            height = heightSize;
         }
      }

      setMeasuredDimension(width, height);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event)
   {
      if (this.adapter == null) {
         return true;
      }

      boolean eventConsumed = this.gestureDetector.onTouchEvent(event);

      // Action 1 is ACTION_UP; a release the detector did not consume settles the wheel through
      // startFlingScroll.
      if ((!eventConsumed) && (event.getAction() == 1)) {
         startFlingScroll();
      }

      return true;
   }
}
