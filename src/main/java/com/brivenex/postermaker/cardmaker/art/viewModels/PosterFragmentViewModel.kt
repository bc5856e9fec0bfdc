/*
 * Holds an injected ServiceApi1 and a CompositeDisposable; injection runs at construction, and
 * onCleared disposes the container, ending any subscriptions added to it.
 */
package com.brivenex.postermaker.cardmaker.art.viewModels

import androidx.lifecycle.ViewModel

import com.brivenex.postermaker.cardmaker.art.Utils.ApplicationUtils
import com.brivenex.postermaker.cardmaker.art.api.ServiceApi1

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PosterFragmentViewModel : ViewModel() {
    @Inject
    lateinit var serviceApi1: ServiceApi1

    var compositeDisable = CompositeDisposable()

    override fun onCleared() = compositeDisable.dispose()


    init {
        ApplicationUtils.getAppComponent().inject(this)

    }
}
