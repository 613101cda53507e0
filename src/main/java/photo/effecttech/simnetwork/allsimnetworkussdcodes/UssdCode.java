/*
 * Immutable pair of a dial string and its label; CodeListAdapter shows both in a row and returns
 * the code for dialling.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes;

/**
 * One row of a network's codes list: the code to dial and what it does.
 */
public class UssdCode {

    private final String code;
    private final String name;

    public UssdCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
