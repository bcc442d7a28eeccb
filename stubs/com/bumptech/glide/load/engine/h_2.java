// Stand-in for Glide's load job com.bumptech.glide.load.engine.EngineJob under its minified name h_2:
// the served Glide keeps EngineJob package-private, so the job maps can only name this type.
package com.bumptech.glide.load.engine;

public class h_2<R> {
}
