/*
 * Shows up to nine image URLs as a grid of Fresco SimpleDraweeView children, arranged by how many
 * images there are. setImagesData trims the list and picks rows and columns with computeGridSize.
 * It then adds or removes children until their count matches the list, reusing views held in
 * childViews. onMeasure sizes the view from its measure spec, with a 200-pixel fallback. onLayout
 * does nothing until setImagesData has stored a list; after that it loads each URL into its child
 * and places it using rows, columns and imageUrls as set by setImagesData.
 */
package com.pelmevex.app74590.easemob.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevex.app74590.R;
import imageloader.ImageLoader;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView extends ViewGroup {

	private static final int PLACE_COLUMNS_SEVEN = 4;
	private static final int MAX_IMAGE_SIZE = 9;
	private int maxImages = MAX_IMAGE_SIZE;

	private int rows;

	private int columns;

	private int spacing;

	/**
	 * Every child ever created, indexed by position. Views removed from the layout stay here and
	 * are added back when a longer list arrives.
	 */
	private List<SimpleDraweeView> childViews;

	private List<String> imageUrls;

	private int measuredWidth, measuredHeigt;

	private int defaultWidth = 200;

	private int defaultHeight = 200;

	public NineGridImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		childViews = new ArrayList<>();
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
		// Reads the first attribute of the NineGridImageView styleable as a pixel dimension,
		// falling back to 8 when it is not set.
		spacing = (int) typedArray.getDimension(0, 8f);
		typedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// EXACTLY takes the given size and AT_MOST caps the 200-pixel default at the limit, so a
		// limit of 150 gives 150. UNSPECIFIED uses 200.
		if (widthMode == MeasureSpec.EXACTLY) {
			measuredWidth = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			measuredWidth = Math.min(defaultWidth, widthSize);
		} else {
			measuredWidth = defaultWidth;
		}

		if (heightMode == MeasureSpec.EXACTLY) {
			measuredHeigt = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			measuredHeigt = Math.min(defaultHeight, heightSize);
		} else {
			measuredHeigt = defaultHeight;
		}
		setMeasuredDimension(measuredWidth, measuredHeigt);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (null == imageUrls) {
			return;
		}
		int itemCount = imageUrls.size();
		for (int i = 0; i < itemCount; i++) {
			SimpleDraweeView simpleDraweeView = (SimpleDraweeView) getChildAt(i);
			Uri uri = Uri.parse(imageUrls.get(i));
			ImageLoader.loadImage(simpleDraweeView, uri, 50);
			// columns is at least 1 here because an empty list never reaches imageUrls. Example:
			// width 300, spacing 8 and 3 columns give (300 - 32) / 3 = 89. Child i = 4 then sits
			// in row 1, column 1, at left = top = 89 + 16 = 105.
			int cWidth = (measuredWidth - spacing * (columns + 1)) / columns;// 子view宽高
			int row = i / columns;// 子view位于第几行
			int column = i % columns;// 子view位于第几列

			int halfHeight = (measuredHeigt + spacing) / 2;
			int halfMinusHeight = (measuredHeigt - spacing) / 2;
			int halfMinusWidth = (measuredWidth - spacing) / 2;
			int halfWidth = (measuredWidth + spacing) / 2;
			// Offset that centres one cell within the height. Where it is used for horizontal
			// placement, the cell is centred only when width equals height.
			int halfCWidth = (measuredHeigt - cWidth) / 2;

			int imageLeft = column * cWidth + (column + 1) * spacing;
			int imageTop = row * cWidth + (row + 1) * spacing;
			int imageRight = imageLeft + cWidth;
			int imageBottom = imageTop + cWidth;

			switch (itemCount) {
			case 1:
				simpleDraweeView.layout(spacing, spacing, cWidth + spacing, cWidth + spacing);
				break;

			case 2:
				simpleDraweeView.layout(imageLeft, halfCWidth, imageRight, halfCWidth + cWidth);
				break;

			case 3:
				if (i == 0) {
					// computeGridSize gives 2 columns for three images. The first cell is centred
					// on the top row and the other two fill a row starting at halfHeight.
					simpleDraweeView.layout(halfCWidth, imageTop, halfCWidth + cWidth, imageBottom);
				} else {
					simpleDraweeView.layout(spacing * i + cWidth * (i - 1), halfHeight, spacing * i + cWidth * i,
							halfHeight + cWidth);
				}
				break;

			case 4:
				simpleDraweeView.layout(imageLeft, imageTop, imageRight, imageBottom);
				break;
			case 5:
				if (i == 0) {
					// The top row holds two cells that meet at the middle with one spacing between
					// them, and their vertical position is also taken from the width. The other
					// three fill the lower row from halfHeight; for example, i = 3 starts at 2 *
					// spacing + cWidth.
					simpleDraweeView.layout(halfMinusWidth - cWidth, halfMinusWidth - cWidth, halfMinusWidth,
							halfMinusWidth);
				} else if (i == 1) {
					simpleDraweeView.layout(halfWidth, halfMinusWidth - cWidth, halfWidth + cWidth, halfMinusWidth);
				} else {
					simpleDraweeView.layout(spacing * (i - 1) + cWidth * (i - 2), halfHeight,
							spacing * (i - 1) + cWidth * (i - 1), halfHeight + cWidth);
				}
				break;
			case 6:
				if (i < 3) {
					// Two rows of three: the first ends and the second starts half a spacing from
					// the vertical middle.
					simpleDraweeView.layout(spacing * (i + 1) + cWidth * i, halfMinusHeight - cWidth, spacing * (i + 1) + cWidth
							* (i + 1), halfMinusHeight);
				} else {
					simpleDraweeView.layout(spacing * (i - 2) + cWidth * (i - 3), halfHeight, spacing * (i - 2) + cWidth
							* (i - 2), halfHeight + cWidth);
				}
				break;
			case 7:
				if (i == 0) {
					// One centred cell on top, three in the middle row and three aligned to the
					// bottom edge.
					simpleDraweeView.layout(halfCWidth, spacing, halfCWidth + cWidth, spacing + cWidth);
				} else if (i < 4) {
					simpleDraweeView.layout(spacing * i + cWidth * (i - 1), spacing * 2 + cWidth, spacing * i + cWidth
							* i, cWidth * 2 + spacing * 2);
				} else {
					simpleDraweeView.layout(spacing * (i - 3) + cWidth * (i - 4), measuredHeigt - spacing - cWidth,
							spacing * (i - 3) + cWidth * (i - 3), measuredHeigt - spacing);
				}
				break;
			case 8:
				if (i == 0) {
					// Two cells centred on top as in the five-image case, then three in the middle
					// row and three aligned to the bottom edge.
					simpleDraweeView.layout(halfMinusWidth - cWidth, spacing, halfMinusWidth, spacing + cWidth);
				} else if (i == 1) {
					simpleDraweeView.layout(halfWidth, spacing, halfWidth + cWidth, spacing + cWidth);
				} else if (i < 5) {
					simpleDraweeView.layout(spacing * (i - 1) + cWidth * (i - 2), spacing * 2 + cWidth, spacing
							* (i - 1) + cWidth * (i - 1), cWidth * 2 + spacing * 2);
				} else {
					simpleDraweeView.layout(spacing * (i - 4) + cWidth * (i - 5), measuredHeigt - spacing - cWidth,
							spacing * (i - 4) + cWidth * (i - 4), measuredHeigt - spacing);
				}
				break;
			case 9:
				simpleDraweeView.layout(imageLeft, imageTop, imageRight, imageBottom);
				break;
			}

		}

	}

	public void setImagesData(List<String> lists) {
		// A null or empty list only hides the view; the children and imageUrls keep their previous
		// state.
		if (lists == null || lists.isEmpty()) {
			setVisibility(View.GONE);
			return;
		} else {
			setVisibility(View.VISIBLE);
		}
		// 最大数量判断
		if (maxImages > 0 && lists.size() > maxImages) {
			// subList is a view of the caller's list; twelve URLs become the first nine.
			lists = lists.subList(0, maxImages);
		}
		// 根据图片的数量判断行和列数量
		int[] columnNums = computeGridSize(lists.size());
		rows = columnNums[0];
		columns = columnNums[1];
		if (null == imageUrls) {
			int len = lists.size();
			for (int i = 0; i < len; i++) {
				SimpleDraweeView child = getChildView(i);// 动态创建子view
				if (child != null) {
					addView(child, generateDefaultLayoutParams());// 添加到布局中
				}
			}
		} else {// 处理图片复用逻辑
			int oldViewNum = imageUrls.size();
			int newViewNum = lists.size();
			int viewNum = oldViewNum - newViewNum;
			if (oldViewNum > newViewNum) {// 旧的多，则移除多余的
				// Removes the trailing children beyond the new count; with 7 old and 4 new, 3 are
				// removed starting at index 4.
				removeViews(newViewNum, viewNum);
			} else if (oldViewNum < newViewNum) {// 旧的少则补齐
				int len = newViewNum;
				for (int i = oldViewNum; i < len; i++) {
					SimpleDraweeView child = getChildView(i);
					if (child != null) {
						addView(child, generateDefaultLayoutParams());// 添加到布局中
					}
				}
			}
		}
		imageUrls = lists;
		requestLayout();
	}

	private SimpleDraweeView getChildView(int position) {
		SimpleDraweeView simpleDraweeView;
		// Positions are requested in increasing order from the current child count, so appending
		// keeps each cached view at its own position index.
		if (position < childViews.size()) {
			simpleDraweeView = childViews.get(position);
		} else {
			simpleDraweeView = createChildView(getContext());
			childViews.add(simpleDraweeView);
		}
		return simpleDraweeView;
	}

	private SimpleDraweeView createChildView(Context context) {
		SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
		// Placeholder and failure images use the same colour; images are centre-cropped and fade
		// in over 300 ms.
		GenericDraweeHierarchyBuilder genericDraweeHierarchy = new GenericDraweeHierarchyBuilder(getResources()).setFadeDuration(
				300);
		genericDraweeHierarchy.setPlaceholderImage(R.color.color_c3c3c3);
		genericDraweeHierarchy.setFailureImage(R.color.color_c3c3c3);
		genericDraweeHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
		simpleDraweeView.setHierarchy(genericDraweeHierarchy.build());
		return simpleDraweeView;
	}

	/**
	 * 计算行列数量
	 * 
	 * @param length
	 * @return
	 */
	protected static int[] computeGridSize(int length) {
		int[] size = new int[2];
		// The threshold works out to 4 - 2 = 2. One or two images share one row, three or four use
		// 2 x 2, and more use three columns with rows rounded up: 5 gives 5 / 3 + 1 = 2 rows, and
		// 9 gives 3.
		if (length <= PLACE_COLUMNS_SEVEN - PLACE_COLUMNS_SEVEN / 2) {
			size[0] = 1;
			size[1] = length;
		} else if (length <= PLACE_COLUMNS_SEVEN) {
			size[0] = 2;
			size[1] = 2;
		} else {
			size[0] = length / 3 + ((length % 3 == 0) ? 0 : 1);
			size[1] = 3;
		}
		return size;
	};
}
