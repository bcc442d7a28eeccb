package id.co.obtedex.model

/**
 * Each constant's ordinal follows its declaration order (ID is 0, EN is 1), so reordering changes
 * ordinals.
 */
enum class Language {
    ID, // Indonesian
    EN //English
}
