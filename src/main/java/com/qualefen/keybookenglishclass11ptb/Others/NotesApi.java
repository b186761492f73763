/*
 * A Retrofit interface with one GET call whose full address comes from its url argument, returning
 * the body as an RxJava Observable.
 */
package com.qualefen.keybookenglishclass11ptb.Others;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

import app.content.core.data.model.NoteData;

public interface NotesApi {
    @GET
    Observable<NoteData> fetchNotes(@Url String url);
}
