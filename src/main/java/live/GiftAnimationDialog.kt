package live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelmevex.app74590.R
import com.qianfanyun.base.util.ImageLoaderUtil

/** The popup of a gift sent in a live room: the sender's avatar, the text, the gift; it closes after 3 s. */
class GiftAnimationDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val layout = LinearLayout(requireContext())
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setBackgroundColor(Color.parseColor("#CC2B2B35"))
        val avatar = ImageView(requireContext())
        ImageLoaderUtil.INSTANCE.loadUriImage(avatar, Uri.parse(args.getString("avatar") ?: ""), R.mipmap.icon_default_avatar_female)
        layout.addView(avatar, LinearLayout.LayoutParams(64, 64))
        val text = TextView(requireContext())
        text.id = R.id.tv_gift_animation
        text.setTextColor(Color.WHITE)
        text.text = args.getString("text")
        layout.addView(text)
        return layout
    }

    override fun onStart() {
        super.onStart()
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) dismissAllowingStateLoss() }, 3000L)
    }

    companion object {
        fun newInstance(avatar: String?, text: String, cover: String?): GiftAnimationDialog {
            val dialog = GiftAnimationDialog()
            val args = Bundle()
            args.putString("avatar", avatar)
            args.putString("text", text)
            args.putString("cover", cover)
            dialog.arguments = args
            return dialog
        }
    }
}
