/*
 * Wraps one characters string in a nested result object, read as getResult().getCharacters();
 * result stays null until it is set.
 */
package com.zaltavan.dratatro.entity;

public class CharacterRecognitionEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String characters;

        public String getCharacters() {
            return characters;
        }

        public void setCharacters(String characters) {
            this.characters = characters;
        }
    }
}
