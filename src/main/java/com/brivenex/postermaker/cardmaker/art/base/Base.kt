/*
 * Abstract activity whose subclasses supply a layout id and a ViewModel class; onCreate inflates
 * that layout through data binding and obtains an activity-scoped ViewModel.
 */
package com.brivenex.postermaker.cardmaker.art.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.brivenex.postermaker.cardmaker.art.R

abstract class Base: AppCompatActivity() {

  protected lateinit var viewModel : ViewModel
    private set
  private lateinit var binding : ViewDataBinding
    private set

  @JvmName("baseBinding") protected fun getBinding() = binding
  /**
   * JvmName avoids clashing with the JVM getter generated for the protected viewModel property.
   */
  @JvmName("baseViewModel") protected fun getViewModel() = viewModel

  abstract fun getLayoutId() : Int
  abstract fun getViewModelClass() : Class<out ViewModel>

  /**
   * binding and viewModel throw if read before this runs, so subclasses may use them only after
   * super.onCreate.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_base)
    binding = DataBindingUtil.setContentView(this,getLayoutId())
    // Returns the same instance across configuration changes, and the default factory needs a
    // no-argument constructor.
    viewModel = ViewModelProviders.of(this).get(getViewModelClass())
  }

}
