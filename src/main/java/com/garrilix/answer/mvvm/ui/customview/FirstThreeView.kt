/*
 * Builds a ranking card in code: a round, bordered avatar, a rank badge over its top, and below it
 * a name line and a pass-number line, each centred horizontally. The constructor reads the XML
 * attributes into fields, and then initViews builds the children from those fields, so the reads
 * must come first. The name view hangs below the avatar's id, and the pass view hangs below the
 * name's id. The public setters update a field and its child view after construction.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.garrilix.answer.R
import unnamed.dp
import unnamed.loadDrawable

class FirstThreeView :ConstraintLayout{
    /**
     * These fields are filled by initViews during construction, so the setters below find them
     * set.
     */
    private var headImageView :ShapeableImageView ?=null
    private var rankNameView :TextView ? = null
    private var passNumView :TextView ?=null

    private var name: String? = "名字"
    private var passNum: String? = "第几关"
    private var headImg: String? = ""
    private var strokeColor : ColorStateList? = null
    private var rankImage: Drawable? = null
    @Dimension
    private var size :Float = 44F


    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        rankImage = context.loadDrawable(R.mipmap.setup_close)


        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.FirstThreeView)

        // When an attribute is missing, getString returns null, which replaces the field's initial
        // text.
        name = typeArray.getString(R.styleable.FirstThreeView_name)
        passNum = typeArray.getString(R.styleable.FirstThreeView_passNum)
        headImg = typeArray.getString(R.styleable.FirstThreeView_headImg)
        strokeColor = typeArray.getColorStateList(R.styleable.FirstThreeView_strokeColor)
        // The mipmap loaded above is kept only when no rankImg attribute is given.
        rankImage = typeArray.getDrawable(R.styleable.FirstThreeView_rankImg) ?: rankImage
        // getDimension returns pixels, so the fallback is 44 dp converted to pixels, like the
        // margins below.
        size = typeArray.getDimension(R.styleable.FirstThreeView_size,44.dp.toFloat())


        // Recycling comes after every read, because a recycled TypedArray must not be read again.
        typeArray.recycle()

        initViews()

    }


    // 初始化
    private fun initViews(){
        //头像

        headImageView = ShapeableImageView(context)
        headImageView?.apply {
            // The name view's topToBottom constraint refers to this id.
            id = R.id.iv_head_img
            strokeColor = this@FirstThreeView.strokeColor
            setPadding(1.dp,1.dp,1.dp,1.dp)
            strokeWidth = 2.dp.toFloat()
            // A corner radius of half the side turns the square into a circle; the 44 dp default
            // gives a 22 dp radius.
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED,size  / 2).build()
            val headLp = LayoutParams(size.toInt(), size.toInt()).apply {
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                topMargin = 15.dp
            }
            addView(this, headLp)
        }

        // The value in headImg may be null when no attribute was set.
        Glide.with(context).load(headImg).into(headImageView!!)


        // 排名
        ImageView(context).apply {
            // This view is added after the avatar, so it draws on top of it. It sits at the
            // parent's top while the avatar is pushed 15 dp down, so the badge covers the avatar's
            // upper edge.
            setImageDrawable(rankImage)
            val rankLp = LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT).apply {
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
            }
            addView(this, rankLp)
        }

        // 名字
        rankNameView = TextView(context)
        rankNameView?.apply {
            // With the single-line and end-ellipsis settings below, a name wider than 90 dp ends
            // in an ellipsis.
            maxWidth = 90.dp
            // The pass view's topToBottom constraint refers to this id.
            id = R.id.tv_rank_name
            text = name
            setTextSize(TypedValue.COMPLEX_UNIT_SP,14F)
            setTextColor(context.getColor(R.color.color_BEA87A))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            val nameLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                topToBottom = R.id.iv_head_img
                topMargin = 9.dp
            }
            addView(this, nameLp)
        }


        // 第几关

        passNumView = TextView(context)
        // It gets no id because no other view is constrained to it.
        passNumView?.apply {
            maxWidth = 80.dp
            // The first value is shown as plain text, while setPass renders its argument as HTML.
            text = passNum
            setTextSize(TypedValue.COMPLEX_UNIT_SP,15F)
            setTextColor(context.getColor(R.color.color_896433))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END

            val passLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                topToBottom = R.id.tv_rank_name
                topMargin = 3.dp
            }
            addView(this, passLp)
        }




    }


    fun setHeadImg(url :String){
        headImg = url
        // The !! cannot fail here, because initViews ran in the constructor.
        Glide.with(context).load(headImg).into(headImageView!!)
    }


    fun setName(mName:String){
        name = mName
        rankNameView?.text = mName
    }

    fun setPass(mPass :String){
        passNum = mPass
        // Markup in the argument is rendered here, unlike setName, which shows its text as given.
        passNumView?.text = Html.fromHtml(mPass)
    }
}
