/*
 * Stand-in for the Google People API model class Person
 * (com.google.apis:google-api-services-people) as the callers name it here: profile.ProfileData.
 */
package profile;

import com.google.api.client.json.GenericJson;

public final class ProfileData extends GenericJson {
}
