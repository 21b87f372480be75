/*
 * Both methods draw a scaled copy of the picture through a clamped shader into a new rounded
 * rectangle and return that new bitmap, never drawing on the input. The avatar is a square 48 dp
 * on a side with a radius of half that side; the photo keeps its own size and gets 8 dp corners.
 */
package com.garsatec.phonehome.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Shapes account pictures for the screens that show them. */
public final class BitmapUtil {

	/** An account's picture as the account list shows it: a circle 48 dp across. */
	public static Bitmap processAvatar(Context context, Bitmap picture) {
		int size = DensityUtils.dpToPx(context, 48);
		return rounded(picture, size, size, size / 2f);
	}

	/** A picture just taken or picked, as the account screen shows it: with rounded corners. */
	public static Bitmap processPhoto(Context context, Bitmap picture) {
		return rounded(picture, picture.getWidth(), picture.getHeight(), DensityUtils.dpToPx(context, 8));
	}

	private static Bitmap rounded(Bitmap picture, int width, int height, float radius) {
		Bitmap shaped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Scaling to the target size first lets the shader map pixels one to one, so the picture
		// fills the shape instead of tiling or being cropped.
		paint.setShader(new BitmapShader(Bitmap.createScaledBitmap(picture, width, height, true),
				Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(shaped).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
		return shaped;
	}
}
