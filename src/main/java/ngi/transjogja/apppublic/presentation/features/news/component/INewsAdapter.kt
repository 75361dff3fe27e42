/*
 * Callback contract through which the news list reports which News item the user tapped.
 */
package ngi.transjogja.apppublic.presentation.features.news.component

import ngi.transjogja.apppublic.data.remote.dto.News

interface INewsAdapter {
    fun onNewsAdapter(data: News)
}
