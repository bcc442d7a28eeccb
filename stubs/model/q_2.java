/*
 * Stand-in for the Google People API model class Person
 * (com.google.apis:google-api-services-people, com.google.api.services.people.v1.model.Person)
 * under its minified name model.q_2: a JSON object, as the library's models are.
 */
package model;

import com.google.api.client.json.GenericJson;

public final class q_2 extends GenericJson {
}
