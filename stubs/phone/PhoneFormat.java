// Stand-in for the phone-number formatting library: keeps the digits of a number.
package phone;

public class PhoneFormat {
    public static String stripExceptNumbers(String text) {
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
