package com.qualefen.keybookenglishclass11ptb.Others;

import o.b0.f;
import o.b0.y;

import app.content.core.data.model.NoteData;

public interface NotesApi {
    @f
    j.a.e<NoteData> fetchNotes(@y String url);
}
