/*
 * A bottom-sheet editor for a single text item. It takes a TextInfo, shows its text in an edit
 * field, and offers keyboard, font, colour and style panels that change the font, colour, bold,
 * italic and underline. Each edit is written straight into textInfoData and shown on the field at
 * the same time. A JSON copy taken in onCreateView is what reset restores from. Done with
 * non-empty text stores the typed text, hands the object to the listener given through
 * setDoneListener, and closes the sheet, so setDoneListener must be called before the user can
 * press Done.
 */
package com.brivenex.postermaker.cardmaker.art.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivenex.postermaker.cardmaker.art.ModelClass.TextInfo
import com.brivenex.postermaker.cardmaker.art.ModelClass.textModel
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.adapters.ColorPickerAdapters
import com.brivenex.postermaker.cardmaker.art.adapters.FontTypeFaceAdpater
import com.brivenex.postermaker.cardmaker.art.databinding.AddTextdialogBinding
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

import java.io.File

/**
 * hostContext supplies the assets, colours and adapter context. textInfoData is edited in place,
 * so until a reset the caller's own instance carries every toggle, even if the sheet is closed
 * without Done.
 */
class AddTextDailog(val hostContext: Context, var textInfoData: TextInfo) :
    BottomSheetDialogFragment() {
    /**
     * The system rebuilds a shown sheet with this after rotation or process restore. That copy has
     * lost its text and its Done listener, so it builds no editor and closes.
     */
    constructor() : this(ContextWrapper(null), TextInfo())

    lateinit var binding: AddTextdialogBinding
    lateinit var colorAdapter: ColorPickerAdapters
    lateinit var textStyleAdapter: FontTypeFaceAdpater
    /**
     * Called with the edited TextInfo and position 0 when Done succeeds; it is lateinit, so it
     * must be set before Done is tapped.
     */
    lateinit var ondoneClick: onItemClick
    fun setDoneListener(click: onItemClick) {
        ondoneClick = click
    }

    /**
     * The snapshot of textInfoData as it stood when the view was built; only reset reads it.
     */
    lateinit var textInfoDataTemp: TextInfo
    private lateinit var mInputMethodManager: InputMethodManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the theme to reach the
        // sheet.
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme1
        )
        // Works with the early return in onCreateView, which gives this closing copy an empty view
        // instead of an editor.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning here leaves binding, the adapters and the snapshot uninitialised, so no other
        // method may run in this copy.
        if (savedInstanceState != null) return View(inflater.context)
        binding = AddTextdialogBinding.inflate(inflater, null, false)
        if (dialog != null) {
            // Resize mode shrinks the window when the keyboard opens, so the field and tool row
            // stay above it.
            dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // The manager must exist before any tab or Done listener runs, since they use it to hide
        // the keyboard.
        mInputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Keep a deep copy so that reset can restore the original values
        val gson = Gson()
        val json = gson.toJson(textInfoData)
        // The round trip through JSON builds a separate object, so later toggles on textInfoData
        // leave the snapshot unchanged.
        textInfoDataTemp = gson.fromJson(json, TextInfo::class.java)
        setInitialData()
        setClickListeners()

        // A new item gets only a hint; an existing one has its stored text and style applied to
        // the field.
        if (textInfoData.isNew) {
            binding.etText.hint = context?.resources?.getString(R.string.enter_new_text1)
        } else {
            setCustomDatainitial()
        }

        // The sheet is forced to the expanded state once shown, so the field and panels are not
        // cut off at the collapsed peek height.
        dialog?.setOnShowListener { shownDialog: DialogInterface ->
            val d = shownDialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                BottomSheetBehavior.from((bottomSheetInternal))
                    .setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        return binding.root
    }

    /**
     * Applies the stored text, colour, font, style and underline to the field; it runs on first
     * show of an existing item and again on every reset.
     */
    private fun setCustomDatainitial() {
        binding.etText.setText(textInfoData.text)
        // The stored colour must be a string parseColor accepts, such as the "#RRGGBB" form
        // written by the colour picker.
        binding.etText.setTextColor(Color.parseColor(textInfoData.color))
        // A font style containing a path separator is a file, otherwise an asset
        val font_f = if (textInfoData.fontStyle.contains(File.separator)) {
            Typeface.createFromFile(textInfoData.fontStyle)
        } else {
            Typeface.createFromAsset(hostContext.assets, textInfoData.fontStyle)
        }
        binding.etText.typeface = font_f
        // Picks the style from both flags; the plain case first builds a NORMAL variant, so a bold
        // or italic face does not carry over.
        if (textInfoData.isItalic && textInfoData.isBold) {
            binding.etText.setTypeface(binding.etText.typeface, Typeface.BOLD_ITALIC)
        } else if (textInfoData.isItalic) {
            binding.etText.setTypeface(binding.etText.typeface, Typeface.ITALIC)
        } else if (textInfoData.isBold) {
            binding.etText.setTypeface(binding.etText.typeface, Typeface.BOLD)
        } else {
            binding.etText.setTypeface(
                Typeface.create(binding.etText.typeface, Typeface.NORMAL),
                Typeface.NORMAL
            )
        }
        binding.etText.paint.isUnderlineText = textInfoData.isUnderLine
        binding.etText.requestLayout()
        // Reassigning the text redraws it with the new paint flag and also fires the watcher,
        // which sets the underline again.
        binding.etText.text = binding.etText.text
        binding.etText.setSelection(binding.etText.text.toString().length)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setClickListeners() {
        // The four tabs work alike: each hides the other panels and tints its own icon appColor
        // and the rest black. This keyboard tab only hides the panels and leaves the keyboard to
        // the field's focus, while the other three first hide the keyboard using the tapped view's
        // window token.
        binding.liKeybourd.setOnClickListener {
            binding.rvColors.visibility = View.GONE
            binding.rvFonts.visibility = View.GONE
            binding.linearFont.visibility = View.GONE
            binding.etText.isFocusable = true
            binding.etText.isFocusableInTouchMode = true

            binding.imgKeybourd.setColorFilter(
                ContextCompat.getColor(
                    hostContext,
                    R.color.appColor
                )
            )
            binding.imgFont.setColorFilter(ContextCompat.getColor(hostContext, R.color.black))
            binding.imgFontstyle.setColorFilter(ContextCompat.getColor(hostContext, R.color.black))
            binding.imgColor.setColorFilter(ContextCompat.getColor(hostContext, R.color.black))
        }
        binding.liFont.setOnClickListener {
            mInputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            binding.rvColors.visibility = View.GONE
            binding.rvFonts.visibility = View.VISIBLE
            binding.linearFont.visibility = View.GONE
            binding.etText.isFocusable = true
            binding.etText.isFocusableInTouchMode = true

            binding.imgKeybourd.setColorFilter(
                ContextCompat.getColor(
                    hostContext,
                    R.color.black
                )
            )
            binding.imgFont.setColorFilter(ContextCompat.getColor(hostContext, R.color.appColor))
            binding.imgFontstyle.setColorFilter(ContextCompat.getColor(hostContext, R.color.black))
            binding.imgColor.setColorFilter(ContextCompat.getColor(hostContext, R.color.black))
        }
        binding.liColor.setOnClickListener {
            mInputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            binding.rvColors.visibility = View.VISIBLE
            binding.rvFonts.visibility = View.GONE
            binding.linearFont.visibility = View.GONE
            binding.etText.isFocusable = true
            binding.etText.isFocusableInTouchMode = true

            binding.imgKeybourd.setColorFilter(
                ContextCompat.getColor(
                    hostContext,
                    R.color.black
                )
            )
            binding.imgFont.setColorFilter(ContextCompat.getColor(hostContext, R.color.black))
            binding.imgFontstyle.setColorFilter(ContextCompat.getColor(hostContext, R.color.black))
            binding.imgColor.setColorFilter(ContextCompat.getColor(hostContext, R.color.appColor))
        }
        binding.liStyle.setOnClickListener {
            mInputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            binding.rvColors.visibility = View.GONE
            binding.rvFonts.visibility = View.GONE
            binding.linearFont.visibility = View.VISIBLE
            binding.etText.isFocusable = true
            binding.etText.isFocusableInTouchMode = true

            binding.imgKeybourd.setColorFilter(
                ContextCompat.getColor(
                    hostContext,
                    R.color.black
                )
            )
            binding.imgFont.setColorFilter(ContextCompat.getColor(hostContext, R.color.black))
            binding.imgFontstyle.setColorFilter(ContextCompat.getColor(hostContext, R.color.appColor))
            binding.imgColor.setColorFilter(ContextCompat.getColor(hostContext, R.color.black))
        }
        // The flag is flipped first and the style is then derived from both flags. For example,
        // with italic on and bold off, a tap sets bold on and applies BOLD_ITALIC to the current
        // face.
        binding.textBold.setOnClickListener {
            textInfoData.isBold = !textInfoData.isBold
            if (textInfoData.isItalic) {
                if (textInfoData.isBold) {
                    binding.etText.setTypeface(binding.etText.typeface, Typeface.BOLD_ITALIC)
                } else {
                    binding.etText.setTypeface(binding.etText.typeface, Typeface.ITALIC)
                }
            } else {
                if (textInfoData.isBold) {
                    binding.etText.setTypeface(binding.etText.typeface, Typeface.BOLD)
                } else {
                    binding.etText.setTypeface(
                        Typeface.create(
                            binding.etText.typeface,
                            Typeface.NORMAL
                        ), Typeface.NORMAL
                    )
                }
            }
        }
        // Mirrors the bold toggle. With bold on and italic on, a tap turns italic off and leaves
        // BOLD.
        binding.textItalik.setOnClickListener {
            textInfoData.isItalic = !textInfoData.isItalic
            if (textInfoData.isItalic) {
                if (textInfoData.isBold) {
                    binding.etText.setTypeface(binding.etText.typeface, Typeface.BOLD_ITALIC)
                } else {
                    binding.etText.setTypeface(binding.etText.typeface, Typeface.ITALIC)
                }
            } else {
                if (textInfoData.isBold) {
                    binding.etText.setTypeface(binding.etText.typeface, Typeface.BOLD)
                } else {
                    binding.etText.setTypeface(
                        Typeface.create(
                            binding.etText.typeface,
                            Typeface.NORMAL
                        ), Typeface.NORMAL
                    )
                }
            }
        }
        binding.textUnderline.setOnClickListener {
            // Underline is a paint flag, not a span, so the text is set again and the cursor moved
            // to its end to redraw it.
            textInfoData.isUnderLine = !textInfoData.isUnderLine
            binding.etText.paint.isUnderlineText = textInfoData.isUnderLine
            binding.etText.requestLayout()
            binding.etText.setText(binding.etText.text)
            binding.etText.setSelection(binding.etText.text.toString().length)
        }


        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Reapplies the underline flag after each edit, so typed text follows
            // textInfoData.isUnderLine.
            override fun afterTextChanged(s: Editable): Unit {
                binding.etText.paint.isUnderlineText = textInfoData.isUnderLine
                binding.etText.requestLayout()
            }
        })

        binding.imgTextDone.setOnClickListener {
            if (ondoneClick != null) {
                // isEmpty only tests for zero length, so text made of spaces passes and is
                // accepted.
                if (TextUtils.isEmpty(binding.etText.text.toString())) {
                    Toast.makeText(
                        context!!,
                        context?.resources?.getText(R.string.enter_new_text),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    mInputMethodManager.hideSoftInputFromWindow(
                        binding.root.windowToken,
                        0
                    )
                    // Only here is the typed text copied into textInfoData; style and colour were
                    // written as they changed.
                    textInfoData.text = binding.etText.text.toString()
                    ondoneClick.onClick(textInfoData, 0)
                    dismiss()
                }
            }
        }
        // Reset builds a fresh copy from the snapshot, so the snapshot stays usable for later
        // resets. After a reset, textInfoData is no longer the caller's instance, and Done hands
        // over this copy.
        binding.liReset.setOnClickListener {
            val gson = Gson()
            val json = gson.toJson(textInfoDataTemp)
            textInfoData = gson.fromJson(json, TextInfo::class.java)
            setCustomDatainitial()
        }
        // Closes without calling the Done listener.
        binding.imgTextClose.setOnClickListener { dismiss() }
    }

    private fun setInitialData() {
        // The adapter gets the default font name together with hostContext; the font list is laid
        // out as one horizontal row.
        textStyleAdapter =
            FontTypeFaceAdpater(hostContext, hostContext.getString(R.string.defaultFontName))
        binding.rvFonts.layoutManager = GridLayoutManager(hostContext, 1, RecyclerView.HORIZONTAL, false)
        textStyleAdapter.setClickListener(object : onItemClick {
            override fun onClick(itemData: Any, pos: Int) {
                if (itemData is textModel) {
                    // Fonts picked from this list are always loaded from assets, unlike stored
                    // fonts with a path separator, which setCustomDatainitial loads from a file.
                    textInfoData.fontStyle = itemData.text
                    val typeface_text = Typeface.createFromAsset(
                        hostContext.assets,
                        textInfoData.fontStyle
                    )
                    // The new font keeps the bold and italic that are switched on.
                    binding.etText.setTypeface(typeface_text, (if (textInfoData.isBold) Typeface.BOLD else 0) or (if (textInfoData.isItalic) Typeface.ITALIC else 0))
                }
            }
        })
        binding.rvFonts.adapter = textStyleAdapter
        colorAdapter = ColorPickerAdapters(hostContext)
        // The colour swatches are laid out as a grid of three rows that scrolls sideways.
        binding.rvColors.layoutManager =
            GridLayoutManager(hostContext, 3, RecyclerView.HORIZONTAL, false)
        colorAdapter.setOnColorPickerClickListener(object : onItemClick {
            override fun onClick(itemData: Any, pos: Int) {
                if (itemData is Int) {
                    // The mask drops the alpha byte and keeps RGB. For example, 0xFFFF0000 becomes
                    // 0xFF0000 and is formatted as "#FF0000", so the stored colour always reads
                    // back as opaque, while the field is given the full int.
                    val colorCode = String.format("#%06X", 0xFFFFFF and itemData)
                    textInfoData.color = colorCode
                    binding.etText.setTextColor(itemData)
                }
            }
        })
        binding.rvColors.adapter = colorAdapter
    }
}
