package mapping

import ads.model.AdsData
import io.reactivex.Observable
import rewards.mapper.toRewardDetail
import retrofit2.Response
import data.model.AdsDataModel as AdsDataModel2

/**
 * Maps the ad of a successful response to the app's model, keeping the raw response. An absent
 * ad still gives a model, with every field at its default.
 */
object AdsDataMapper {

    @JvmStatic
    fun toResult(response: Response<*>, data: AdsData?): Observable<Response<AdsDataModel2>> =
        Observable.just(Response.success((data ?: AdsData()).toRewardDetail(), response.raw()))
}
