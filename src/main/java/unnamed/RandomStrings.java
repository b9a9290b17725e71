/*
 * Builds a random string of count characters from SecureRandom; zero or a negative count gives an
 * empty string.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomStrings {
    public static SecureRandom random = new SecureRandom();


    public static String randomAlphanumeric(int count){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each position is a digit half the time, otherwise an upper or lower case letter with
            // equal odds, 65 or 97 plus 0 to 25.
            if((random.nextInt(2)%2==0)) {
                int character = (random.nextInt(2)%2==0)?65:97;
                character+=random.nextInt(26);
                builder.append((char)character);
            }else {
                builder.append(Integer.toString(random.nextInt(10)));
            }
        }
        return builder.toString();
    }
}
