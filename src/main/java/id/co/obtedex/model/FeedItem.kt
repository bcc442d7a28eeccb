/*
 * Empty marker interface: implementing types share this type but gain no members.
 */
package id.co.obtedex.model

interface FeedItem
