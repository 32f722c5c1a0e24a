/*
 * Image editing screen that loads the image from the "path" extra and lets the user doodle, mosaic
 * or blur, crop and rotate it in the image view. Tool buttons go through onModeClick, which sets
 * the view's mode and calls refreshModeViews to show the matching panel. Saving writes the result
 * to a file and passes its path to the callback in EditCallbackHolder, which onDestroy clears.
 */
package com.pelmevex.app74590.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.photo.editpic.core.DoodleMask
import com.pelmevex.app74590.activity.photo.editpic.core.IMGMode
import com.pelmevex.app74590.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app74590.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.ImageSaveUtils
import com.wangjing.utilslibrary.EventLogUtils
import config.AppPaths
import helper.EditCallbackHolder
import image.BitmapUtils
import imaging.ImageWriter
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created on first access, which also sets the content view through EditPicBindingInflater.
     */
    val binding: ActivityEditPicBinding by lazy(EditPicBindingInflater(this))

    companion object {
        /**
         * 展示图片的最大宽度
         */
        const val MAX_WIDTH = 1024
        /**
         * 展示图片的最大高度
         */
        const val MAX_HEIGHT = 1024
    }

    /**
     * Null when the "path" extra is missing.
     */
    var originPath: String? = null

    /**
     * Both arguments are ignored; the pen colour comes from the group's checkColor.
     */
    private fun onColorGroupChanged(group: RadioGroup, i: Int) {
        binding.imgView.setPenColor(binding.colorGroup.checkColor)
        EventLogUtils.d("${binding.colorGroup.checkColor}颜色")
    }

    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.doodleButton.setOnClickListener(this)
        binding.clipButton.setOnClickListener(this)
        binding.mosaicButton.setOnClickListener(this)
        binding.undoButton.setOnClickListener(this)
        binding.mskStyleOne.isSelected = true
        // Each callback swaps its undo icon between the disabled and enabled image as undo becomes
        // possible.
        binding.imgView.setDoodleMaskListener(object : DoodleMask.DoodleMaskListener {
            override fun onMosaicUndoChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.mskBackIcon.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.mskBackIcon.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onDoodleUndoChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.undoButton.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.undoButton.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })
        //展示图片
        val bitmap = BitmapUtils.decodeBitmap(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imgView.setImageBitmap(bitmap)
        binding.imgView.setPenColor(Color.WHITE) //白色
        // Attached after the pen is set to white, so white stays until the user checks a colour.
        binding.colorGroup.setOnCheckedChangeListener { group, i -> onColorGroupChanged(group, i) }
    }

    /**
     * Clears both tool buttons and panels, then re-shows only the current mode's; e.g. in MOSAIC
     * only mosaicLayout is visible, while CLIP and NONE leave all hidden.
     */
    fun refreshModeViews() {
        binding.mosaicButton!!.isSelected = false
        binding.doodleButton!!.isSelected = false
        binding.doodleLayout!!.visibility = View.GONE
        binding.mosaicLayout!!.visibility = View.GONE
        when (binding.imgView!!.mode) {
            IMGMode.DOODLE -> {
                binding.doodleButton!!.isSelected = true
                binding.doodleLayout!!.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.mosaicButton!!.isSelected = true
                binding.mosaicLayout!!.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // The checks are independent ifs on the view id, so only the branch matching the clicked
        // id runs.
        if (id == R.id.tuya) {
            //涂鸦
            onModeClick(IMGMode.DOODLE)
        }
        if (id == R.id.tv_club) { //裁剪
            // Switching to NONE first ensures the next call enters CLIP, since onModeClick toggles
            // an already active mode off.
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mask) { //马赛克
            onModeClick(IMGMode.MOSAIC)
        }
        if (id == R.id.btn_undo) {
            // Undo acts only on the active tool; in other modes it does nothing.
            when (binding.imgView!!.mode) {
                IMGMode.DOODLE -> binding.imgView!!.undoDoodle()
                IMGMode.MOSAIC -> binding.imgView!!.undoMosaic()
            }
        }
        if (id == R.id.iv_club_cancel) {
            // Cancel discards the crop, while finish applies it; both hide the crop bar, restore
            // the menu and return the view to NONE.
            binding.imgView!!.cancelClip()
            binding.clipLayout!!.visibility = View.GONE
            binding.menuLayout!!.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.iv_club_finish) {
            //完成剪
            binding.imgView!!.finishClip()
            binding.clipLayout!!.visibility = View.GONE
            binding.menuLayout!!.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.tv_original) {
            binding.imgView!!.resetClip() //原图
        }
        if (id == R.id.iv_rotate) {
            binding.imgView!!.rotate()
        }
        if (id == R.id.tv_msk_back) {
            binding.imgView!!.undoMosaic()
        }
        // The two style buttons are kept mutually exclusive, each passing MOSAIC with its style to
        // the view.
        if (id == R.id.tv_msk_style_one) {
            binding.mskStyleOne!!.isSelected = true
            binding.mskStyleTwo!!.isSelected = false
            binding.imgView!!.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)// 马赛克
        }
        if (id == R.id.tv_msk_style_two) {
            binding.mskStyleOne!!.isSelected = false
            binding.mskStyleTwo!!.isSelected = true
            binding.imgView!!.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)// 模糊
        }
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        if (id == R.id.tv_last_finish) {
            val library = binding.imgView!!
            val bitmap = library.saveBitmap()
            // The file is named after System.currentTimeMillis inside AppPaths.SAVE_DIR.
            ImageSaveUtils.saveImage(ImageWriter.write(bitmap, File(AppPaths.SAVE_DIR + System.currentTimeMillis() + ".jpg"), 100, true), object : ImageSaveUtils.ImageSaveCallback{
                override fun onSuccess(path: String) {
                    // The screen closes before the saved path reaches the holder's callback; the
                    // !! throws if none is set.
                    onBackPressed()
                    val callback = EditCallbackHolder.Holder.callback
                    callback!!.getData(path)
                }

                override fun onError(errorMessage: String) {
                    Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                }
            })

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is static, so clearing it stops this screen's callback from being reused
        // later.
        EditCallbackHolder.Holder.callback = null
    }

    /**
     * Choosing the active mode again turns it off: tapping doodle while in DOODLE sets NONE. Only
     * CLIP swaps the menu for the crop bar.
     */
    fun onModeClick(mode: IMGMode) {
        var mode = mode
        if (binding.imgView!!.mode == mode) {
            mode = IMGMode.NONE
        }
        binding.imgView!!.setMode(mode)
        refreshModeViews()
        if (mode == IMGMode.CLIP) {
            //裁剪
            binding.clipLayout!!.visibility = View.VISIBLE
            binding.menuLayout!!.visibility = View.GONE
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
