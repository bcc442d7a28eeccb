/*
 * Holds one TypefaceProvider as a read-only property and nothing else.
 */
package app.ui

import font.TypefaceProvider

class TypefaceHolder(val typefaceProvider: TypefaceProvider)
