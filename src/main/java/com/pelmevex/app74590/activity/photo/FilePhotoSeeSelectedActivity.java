/*
 * Pages through the image paths held in the application object, lets the user tick images into a
 * selection capped at maxSize, and returns that selection to the screen that started it. init
 * reads the start position, folder and current selection from the intent, then wires the listeners
 * before building the pager adapter. updateSelection turns the visible page into currentPath, a
 * file URI, refreshes the counter and syncs the checkbox, and the select and commit handlers act
 * on that path. The close button, commit button and back key each return RESULT_OK with the list
 * under "simage" and a "close" flag.
 */
package com.pelmevex.app74590.activity.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.photo.adapter.PhotoPagerAdapter;
import com.pelmevex.app74590.activity.photo.photodraweeview.MultiTouchViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app74590.util.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The image list comes from MyApplication and is replaced with an empty list in onDestroy, so the
 * caller must fill it before starting this screen.
 */
public class FilePhotoSeeSelectedActivity extends BaseActivity {
    // 图片地址
    private List<String> imagePaths;
    // 上个界面图片的文件夹地址
    private String dirPath;
    // 处于第几位置
    private int position = 0;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    private PhotoPagerAdapter adapter;
    @BindView(R.id.tv_current_select)
    TextView tv_current_select;
    @BindView(R.id.rel_select)
    RelativeLayout rel_select;
    @BindView(R.id.cb_seclect)
    CheckBox cb_seclect;

    // 选择的图片，用来传值到上一个界面
    private List<String> selectedImages;
    //图片真是地址存储
    private String currentPath;

    // 可选择的最大容量
    private int maxSize = 9;

    @Override
    protected void initStatusBar() {
        setBarStatus(false);
        StatusBarUtil.applyStatusBarStyle(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filephotoseeselected);
        ButterKnife.bind(this);
        position = getIntent().getIntExtra("position", 0);
        // imagePaths and dirPath must be set before initListeners runs, because it calls
        // updateSelection, which reads both.
        imagePaths = MyApplication.getInstance().getImagPathInPhone();
        dirPath = getIntent().getExtras().getString("dirpath", "");
        selectedImages = getIntent().getStringArrayListExtra("selectimage");
        maxSize = getIntent().getIntExtra("max_size", 9);
        initListeners();
        initAdapter();
    }

    /**
     * 事件监听
     */
    private void initListeners() {
        setSupportActionBar(toolbar);
        // Sets currentPath, the counter and the checkbox for the starting page, so they are
        // correct before the user swipes.
        updateSelection(position);
        toolbar.setContentInsetsAbsolute(0, 0);
        // 页面关闭
        rl_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("close", false);
                // The close button returns the selection unchanged, with "close" false.
                intent.putExtra("simage", (Serializable) selectedImages);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // 点击选择
        rel_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cb_seclect.isChecked()) {// 取消选择
                    cb_seclect.setChecked(false);
                    selectedImages.remove(currentPath);
                } else {// 添加选择
                    // The cap is checked only when adding; with maxSize 9 and 9 already chosen, a
                    // tenth tap shows the toast and leaves the box unchecked.
                    if (selectedImages.size() >= maxSize) {
                        Toast.makeText(FilePhotoSeeSelectedActivity.this, "您最多只能选择" + maxSize + "张照片", Toast.LENGTH_SHORT).show();
                    } else {
                        cb_seclect.setChecked(true);
                        selectedImages.add(currentPath);
                    }
                }
            }
        });
        // 点击提交
        btn_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If nothing is selected either app-wide or here, committing sends the image
                // currently on screen as the only choice.
                if (MyApplication.getInstance().getmSeletedImg().isEmpty() && selectedImages.isEmpty()) {
                    selectedImages.add(currentPath);
                }
                Intent intent = new Intent();
                // Unlike the close button and back key, commit sets "close" to true.
                intent.putExtra("close", true);
                intent.putExtra("simage", (Serializable) selectedImages);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // 页面滑动事件
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置适配器
     */
    private void initAdapter() {
        adapter = new PhotoPagerAdapter(this, FilePhotoSeeSelectedActivity.this, imagePaths, dirPath);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
    }

    /**
     * 页面滑动方法
     */
    private void updateSelection(final int position) {
        if (dirPath.equals("allimgs")) {
            currentPath = "file://" + imagePaths.get(position);
        } else {
            currentPath = "file://" + dirPath + "/" + imagePaths.get(position);
        }
        // The counter is 1-based: page 0 of 12 shows "1/12".
        tv_current_select.post(new Runnable() {

            @Override
            public void run() {
                tv_current_select.setText((position + 1) + "/" + imagePaths.size());
            }
        });
        if (selectedImages.contains(currentPath)) {
            cb_seclect.setChecked(true);
        } else {
            cb_seclect.setChecked(false);
        }
    }

    /**
     * 手机返回键处理
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("close", false);
        intent.putExtra("simage", (Serializable) selectedImages);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replaces the shared path list with an empty one.
        MyApplication.getInstance().setImagPathInPhone(new ArrayList<String>());
    }
}
