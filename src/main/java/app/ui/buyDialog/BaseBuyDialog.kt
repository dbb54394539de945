package app.ui.buyDialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base for BuyDialog: a bottom sheet; the dialog injects nothing.
 */
abstract class BaseBuyDialog : BottomSheetDialogFragment()
