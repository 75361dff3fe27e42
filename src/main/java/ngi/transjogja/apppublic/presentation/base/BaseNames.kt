package ngi.transjogja.apppublic.presentation.base

/** Older names of the view binding bases, still used by the screens. */
typealias BaseActivity<VB> = ViewBindingActivity<VB>
typealias BaseBindingActivity<VB> = ViewBindingActivity<VB>
typealias BaseViewBindingActivity<VB> = ViewBindingActivity<VB>
typealias BaseFragment<VB> = ViewBindingFragment<VB>
typealias BaseDialog<VB> = ViewBindingDialog<VB>
