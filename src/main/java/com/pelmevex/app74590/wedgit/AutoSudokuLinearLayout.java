/*
 * Shows a list of image attachments as a grid whose layout depends on the count: one sized image,
 * a row of two or three, a two-by-two block, or a five-to-nine-cell layout. setData hides every
 * layout inflated so far and lazily inflates and adds the one matching the count. Later calls
 * reuse that layout through the holder stored in its tag, and loadImage runs once per shown cell.
 * loadImage turns each attachment URL into a Fresco request via toUri, sets a random placeholder,
 * toggles the GIF badge and wires a click that opens PhotoSeeAndSaveActivity at that index. The
 * four layout fields are the shared state: each is inflated at most once, and at most one is
 * visible after a call.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app74590.config.AppConfig;
import com.pelmevex.app74590.entity.AttachesEntity;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.LogUtils;
import com.pelmevex.app74590.util.PlaceholderDrawables;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Random;

import imageloader.ImageLoader;

public class AutoSudokuLinearLayout extends LinearLayout {

    /**
     * Context from the constructor; only toUri reads it, for the package name, while setData and
     * loadImage use the context passed to them.
     */
    private Context context;

    /**
     * Each of these four layouts stays null until a list of matching size first arrives; after
     * that it is kept as a child and only toggled between VISIBLE and GONE.
     */
    private View oneImageLayout;
    private View twoOrThreeLayout;
    private View fourImageLayout;
    private View nineImageLayout;

    /**
     * Picks the placeholder colour for each image; loadImage re-creates it if it is null.
     */
    private Random random;

    public AutoSudokuLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public AutoSudokuLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoSudokuLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        this.random = new Random();
    }

    /**
     * Null and an empty list both count as zero items. Lists longer than nine still use the
     * nine-cell layout, and only indices 0 to 8 are loaded.
     */
    public void setData(List<AttachesEntity> data, boolean isFromActivity, Context context) {
        int dataSize = 0;
        if (data != null && data.size() != 0) {
            dataSize = data.size();
        }
        if (dataSize > 0) setVisibility(VISIBLE);
        // All four are hidden first so that a layout shown for a previous, differently sized list
        // does not stay on screen.
        if (oneImageLayout != null) {
            oneImageLayout.setVisibility(GONE);
        }
        if (twoOrThreeLayout != null) {
            twoOrThreeLayout.setVisibility(GONE);
        }
        if (fourImageLayout != null) {
            fourImageLayout.setVisibility(GONE);
        }
        if (nineImageLayout != null) {
            nineImageLayout.setVisibility(GONE);
        }
        LogUtils.d("autosudolinearlayout", "setdata infos size===>" + dataSize);
        // With no images the whole widget is hidden.
        if (dataSize == 0) {
            setVisibility(GONE);
        } else if (dataSize == 1) {
            OneImageHolder oneImageHolder;
            if (oneImageLayout == null) {
                // Inflated without a parent, so the XML layout_ attributes on the layout's root
                // are dropped and addView gives it this LinearLayout's default parameters.
                oneImageLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_autosudoku_one, null);
                addView(oneImageLayout);
                // Must come after oneImageLayout is assigned, because OneImageHolder's field
                // initializers look up views through that field rather than through the argument.
                oneImageHolder = new OneImageHolder(oneImageLayout);
                oneImageLayout.setTag(oneImageHolder);
            } else {
                oneImageHolder = (OneImageHolder) oneImageLayout.getTag();
            }
            oneImageLayout.setVisibility(VISIBLE);
            AttachesEntity firstAttachesEntity = data.get(0);
            // Asks ImageLoader for a display size from the attachment's own width and height plus
            // screen-derived values: 2/5 and 1/15 of the screen height, and 2/3 and 1/6 of the
            // screen width.
            String dataSizeStr = ImageLoader.getImageSize(firstAttachesEntity.getWidth(), firstAttachesEntity.getHeight(),
                    (AppConfig.screenHeight * 2) / 5, AppConfig.screenHeight / 15, (AppConfig.screenWidth * 2) / 3, AppConfig.screenWidth / 6);
            // 返回格式为 "宽#高"
            int imageRect = Integer.parseInt(dataSizeStr.split("#")[0]);
            // A string without "#" or with non-numeric parts throws here.
            int imageRect2 = Integer.parseInt(dataSizeStr.split("#")[1]);
            // If either side is 0, both fall back to 200dp, giving a square; for example "0#300"
            // becomes a 200dp by 200dp image.
            if (imageRect == 0 || imageRect2 == 0) {
                imageRect = imageRect2 = AppUtils.dp2px(context, 200.0F);
            }
            // These are RelativeLayout params, so image1's parent in layout_autosudoku_one has to
            // be a RelativeLayout for the size to take effect.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageRect, imageRect2);
            oneImageHolder.image1.setLayoutParams(layoutParams);

            loadImage(oneImageHolder.image1, oneImageHolder.gifIcon, data, 0, context);

        } else if (dataSize > 1 && dataSize <= 3) {


            TwoOrThreeImageHolder twoOrThreeImageHolder;
            if (twoOrThreeLayout == null) {
                twoOrThreeLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_autosudoku_2or3, null);
                addView(twoOrThreeLayout);
                twoOrThreeImageHolder = new TwoOrThreeImageHolder(twoOrThreeLayout);
                twoOrThreeLayout.setTag(twoOrThreeImageHolder);
            } else {
                twoOrThreeImageHolder = (TwoOrThreeImageHolder) twoOrThreeLayout.getTag();
            }
            twoOrThreeLayout.setVisibility(VISIBLE);

            loadImage(twoOrThreeImageHolder.image1, twoOrThreeImageHolder.gifIcon1, data, 0, context);
            loadImage(twoOrThreeImageHolder.image2, twoOrThreeImageHolder.gifIcon2, data, 1, context);
            // With two images the third slot is INVISIBLE rather than GONE, so it still takes up
            // its space in the row.
            if (dataSize == 3) {
                twoOrThreeImageHolder.layout3.setVisibility(VISIBLE);
                loadImage(twoOrThreeImageHolder.image3, twoOrThreeImageHolder.gifIcon3, data, 2, context);
            } else {
                twoOrThreeImageHolder.layout3.setVisibility(INVISIBLE);
            }

        } else if (dataSize == 4) {

            FourImageHolder fourImageHolder;
            if (fourImageLayout == null) {
                fourImageLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_autosudoku_four, null);
                addView(fourImageLayout);
                fourImageHolder = new FourImageHolder(fourImageLayout);
                fourImageLayout.setTag(fourImageHolder);
            } else {
                fourImageHolder = (FourImageHolder) fourImageLayout.getTag();
            }
            fourImageLayout.setVisibility(VISIBLE);

            loadImage(fourImageHolder.image1, fourImageHolder.gifIcon1, data, 0, context);
            loadImage(fourImageHolder.image2, fourImageHolder.gifIcon2, data, 1, context);
            loadImage(fourImageHolder.image3, fourImageHolder.gifIcon3, data, 2, context);
            loadImage(fourImageHolder.image4, fourImageHolder.gifIcon4, data, 3, context);

        } else if (dataSize > 4) {

            NineImageHolder nineImageHolder;
            if (nineImageLayout == null) {
                nineImageLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_autosudoku_five2nine, null);
                addView(nineImageLayout);
                nineImageHolder = new NineImageHolder(nineImageLayout);
                nineImageLayout.setTag(nineImageHolder);
            } else {
                nineImageHolder = (NineImageHolder) nineImageLayout.getTag();
            }
            nineImageLayout.setVisibility(VISIBLE);
            // Cells 6 to 9 and the third row are reset on every call because the layout is reused;
            // without this, a reused layout would keep cells from an earlier, longer list.
            nineImageHolder.layout6.setVisibility(INVISIBLE);
            nineImageHolder.layout7.setVisibility(INVISIBLE);
            nineImageHolder.layout8.setVisibility(INVISIBLE);
            nineImageHolder.layout9.setVisibility(INVISIBLE);
            nineImageHolder.threeRowLayout.setVisibility(GONE);

            loadImage(nineImageHolder.image1, nineImageHolder.gifIcon1, data, 0, context);
            loadImage(nineImageHolder.image2, nineImageHolder.gifIcon2, data, 1, context);
            loadImage(nineImageHolder.image3, nineImageHolder.gifIcon3, data, 2, context);
            loadImage(nineImageHolder.image4, nineImageHolder.gifIcon4, data, 3, context);
            loadImage(nineImageHolder.image5, nineImageHolder.gifIcon5, data, 4, context);
            // Each threshold shows one more cell. For example, 7 items show cells 1 to 6 and the
            // third row with only cell 7, while cells 8 and 9 stay invisible but keep their space;
            // 5 items leave cell 6 invisible and the third row gone.
            if (dataSize >= 6) {
                nineImageHolder.layout6.setVisibility(VISIBLE);
                loadImage(nineImageHolder.image6, nineImageHolder.gifIcon6, data, 5, context);
            }
            if (dataSize >= 7) {
                nineImageHolder.threeRowLayout.setVisibility(VISIBLE);
                nineImageHolder.layout7.setVisibility(VISIBLE);
                loadImage(nineImageHolder.image7, nineImageHolder.gifIcon7, data, 6, context);
            }
            if (dataSize >= 8) {
                nineImageHolder.threeRowLayout.setVisibility(VISIBLE);
                nineImageHolder.layout8.setVisibility(VISIBLE);
                loadImage(nineImageHolder.image8, nineImageHolder.gifIcon8, data, 7, context);
            }
            if (dataSize >= 9) {
                nineImageHolder.threeRowLayout.setVisibility(VISIBLE);
                nineImageHolder.layout9.setVisibility(VISIBLE);
                loadImage(nineImageHolder.image9, nineImageHolder.gifIcon9, data, 8, context);
            }

        }

    }

    private Uri toUri(String uri) {
        if (uri.contains("file://")) {
            uri = uri.replace("file://", "");
        }
        // The existence check only feeds the log; it does not change the returned Uri.
        LogUtils.d("AutoSudoLinearLayout", "file exit:" + new File(uri).exists());
        LogUtils.d("AutoSudoLinearLayout", "getUriWithPath===>" + uri);
        return uri.startsWith("/storage/") ? Uri.parse("file://" + context.getPackageName() + "/" + ImageLoader.formatUrl(uri)) : uri.startsWith("/data") ? Uri.parse("file://" + uri) : uri.contains(".gif") ? Uri.parse(uri + "/format/jpg") : Uri.parse("" + uri);
    }

    /**
     * Binds data[position] to one cell; setData only passes indices below the list size.
     */
    private void loadImage(final SimpleDraweeView imageView, ImageView gifIcon, final List<AttachesEntity> data, final int position, final Context context) {
        String url = data.get(position).getUrl();
        // Prefixing "" turns a null URL into the string "null" instead of throwing inside
        // formatUrl.
        url = ImageLoader.formatUrl("" + url);
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        if (random == null) {
            random = new Random();
        }
        // nextInt(7) returns 0 to 6, so PlaceholderDrawables.drawables needs at least seven
        // entries. The same drawable serves as placeholder and failure image, so a failed load
        // keeps the colour shown while loading.
        Drawable colorDrawable = PlaceholderDrawables.drawables[random.nextInt(7)];
        hierarchy.setPlaceholderImage(colorDrawable);
        hierarchy.setFailureImage(colorDrawable);

        // ResizeOptions(400, 400) asks Fresco to downsample the decoded bitmap toward 400 by 400
        // pixels, whatever the source size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(toUri(url))
                .setResizeOptions(new ResizeOptions(400, 400))
                .build();
        // Passing the view's current controller lets Fresco reuse it when setData runs again on
        // the same cell.
        PipelineDraweeController controller = (PipelineDraweeController) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController()))
                .setImageRequest(request)
                .build();
        imageView.setController(controller);
        // Each click hands the whole list and this index to the photo viewer.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoViewer(data, position, context);
            }
        });
        //设置gif的角标显示或隐藏
        if (url.contains(".gif")) {
            gifIcon.setVisibility(VISIBLE);
        } else {
            gifIcon.setVisibility(GONE);
        }
    }

    /**
     * The list goes into the Intent as Serializable, so its runtime class must implement
     * Serializable (ArrayList does), or the cast throws ClassCastException. The extras are keyed
     * "photo_list" and "position".
     */
    private void openPhotoViewer(List<AttachesEntity> data, int position, Context context) {
        Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
        intent.putExtra("photo_list", (Serializable) data);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    /**
     * 给Holder缓存ImageView
     */
    class OneImageHolder {
        /**
         * These initializers run before the constructor body and read oneImageLayout, so that
         * field must be set before the holder is built; the view argument is not used.
         */
        SimpleDraweeView image1 = (SimpleDraweeView) oneImageLayout.findViewById(R.id.simpleDraweeView_one);
        ImageView gifIcon = (ImageView) oneImageLayout.findViewById(R.id.img_hasgif);

        public OneImageHolder(View view) {
        }
    }

    private class TwoOrThreeImageHolder {

        /**
         * Like OneImageHolder, these lookups go through twoOrThreeLayout, which must already be
         * assigned when the holder is created.
         */
        SimpleDraweeView image1 = (SimpleDraweeView) twoOrThreeLayout.findViewById(R.id.simpleDraweeView_one);
        ImageView gifIcon1 = (ImageView) twoOrThreeLayout.findViewById(R.id.img_hasgif_one);
        SimpleDraweeView image2 = (SimpleDraweeView) twoOrThreeLayout.findViewById(R.id.simpleDraweeView_two);
        ImageView gifIcon2 = (ImageView) twoOrThreeLayout.findViewById(R.id.img_hasgif_two);
        RelativeLayout layout3 = (RelativeLayout) twoOrThreeLayout.findViewById(R.id.rel_three);
        SimpleDraweeView image3 = (SimpleDraweeView) twoOrThreeLayout.findViewById(R.id.simpleDraweeView_three);
        ImageView gifIcon3 = (ImageView) twoOrThreeLayout.findViewById(R.id.img_hasgif_three);

        public TwoOrThreeImageHolder(View view) {
            // Starts with the third slot hidden; setData then sets it for each list size.
            layout3.setVisibility(INVISIBLE);
        }
    }

    private class FourImageHolder {
        SimpleDraweeView image1;
        ImageView gifIcon1;
        SimpleDraweeView image2;
        ImageView gifIcon2;
        SimpleDraweeView image3;
        ImageView gifIcon3;
        SimpleDraweeView image4;
        ImageView gifIcon4;

        public FourImageHolder(View view) {
            // These lookups use the passed view, so they do not depend on the fourImageLayout
            // field.
            image1 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_one);
            gifIcon1 = (ImageView) view.findViewById(R.id.img_hasgif_one);
            image2 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_two);
            gifIcon2 = (ImageView) view.findViewById(R.id.img_hasgif_two);
            image3 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_three);
            gifIcon3 = (ImageView) view.findViewById(R.id.img_hasgif_three);
            image4 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_four);
            gifIcon4 = (ImageView) view.findViewById(R.id.img_hasgif_four);
        }

    }

    private class NineImageHolder {
        SimpleDraweeView image1;
        ImageView gifIcon1;
        SimpleDraweeView image2;
        ImageView gifIcon2;
        SimpleDraweeView image3;
        ImageView gifIcon3;
        SimpleDraweeView image4;
        ImageView gifIcon4;
        SimpleDraweeView image5;
        ImageView gifIcon5;
        SimpleDraweeView image6;
        ImageView gifIcon6;
        SimpleDraweeView image7;
        ImageView gifIcon7;
        SimpleDraweeView image8;
        ImageView gifIcon8;
        SimpleDraweeView image9;
        ImageView gifIcon9;
        RelativeLayout layout6;
        RelativeLayout layout7;
        RelativeLayout layout8;
        RelativeLayout layout9;
        LinearLayout threeRowLayout;

        public NineImageHolder(View view) {
            image1 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_one);
            gifIcon1 = (ImageView) view.findViewById(R.id.img_hasgif_one);
            image2 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_two);
            gifIcon2 = (ImageView) view.findViewById(R.id.img_hasgif_two);
            image3 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_three);
            gifIcon3 = (ImageView) view.findViewById(R.id.img_hasgif_three);
            image4 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_four);
            gifIcon4 = (ImageView) view.findViewById(R.id.img_hasgif_four);
            image5 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_five);
            gifIcon5 = (ImageView) view.findViewById(R.id.img_hasgif_five);
            image6 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_six);
            gifIcon6 = (ImageView) view.findViewById(R.id.img_hasgif_six);
            image7 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_seven);
            gifIcon7 = (ImageView) view.findViewById(R.id.img_hasgif_seven);
            image8 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_eight);
            gifIcon8 = (ImageView) view.findViewById(R.id.img_hasgif_eight);
            image9 = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_nine);
            gifIcon9 = (ImageView) view.findViewById(R.id.img_hasgif_nine);
            // layout6 to layout9 wrap cells six to nine, and threeRowLayout is the row that
            // setData shows only for seven or more items.
            layout6 = (RelativeLayout) view.findViewById(R.id.rel_six);
            layout7 = (RelativeLayout) view.findViewById(R.id.rel_seven);
            layout8 = (RelativeLayout) view.findViewById(R.id.rel_eight);
            layout9 = (RelativeLayout) view.findViewById(R.id.rel_nine);
            threeRowLayout = (LinearLayout) view.findViewById(R.id.ll_three_row);
        }
    }
}
