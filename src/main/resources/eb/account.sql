CREATE TABLE account (number INTEGER PRIMARY KEY, customer VARCHAR(100), balance DOUBLE)
