package com.qualefen.keybookenglishclass11ptb.Others;

import retrofit2.http.GET;
import retrofit2.http.Url;

import app.content.core.data.model.NoteData;

public interface NotesApi {
    @GET
    io.reactivex.Observable<NoteData> fetchNotes(@Url String url);
}
