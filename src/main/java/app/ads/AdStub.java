/*
 * Empty class whose only constructor does nothing, so it holds no state.
 */
package app.ads;

public class AdStub
{
    public AdStub()
    {

    }

}
