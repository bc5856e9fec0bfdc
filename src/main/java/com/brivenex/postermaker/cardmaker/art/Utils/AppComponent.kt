/*
 * Declares a singleton-scoped Dagger component built from the RestApi module. Its inject overloads
 * fill the @Inject members of three view models and HomePage. ApplicationUtils builds one instance
 * at startup and hands it out through getAppComponent.
 */
package com.brivenex.postermaker.cardmaker.art.Utils

import com.brivenex.postermaker.cardmaker.art.api.RestApi
import com.brivenex.postermaker.cardmaker.art.ui.HomePage
import com.brivenex.postermaker.cardmaker.art.viewModels.DataListViewModel
import com.brivenex.postermaker.cardmaker.art.viewModels.EditViewModel
import com.brivenex.postermaker.cardmaker.art.viewModels.PosterFragmentViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component (modules = [RestApi::class])
interface AppComponent {
    fun inject(dataListViewModel: DataListViewModel)
    fun inject(editViewModel: EditViewModel)
    fun inject(posterFragmentViewModel: PosterFragmentViewModel)
    fun inject(homePage: HomePage)
}
